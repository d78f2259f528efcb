/*
 * Serializable id and name pair whose id is a Long, unlike the Int id of SubcategorySkeletonDto.
 */
package com.zalrotor.app.database.data_classes

import kotlinx.serialization.Serializable

@Serializable
data class SubcategorySummaryDto(
    val id: Long,
    val name: String,
)
