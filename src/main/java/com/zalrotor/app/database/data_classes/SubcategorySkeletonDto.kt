/*
 * Serializable pairing of an Int id with a name, with no other fields.
 */
package com.zalrotor.app.database.data_classes

import kotlinx.serialization.Serializable

@Serializable
data class SubcategorySkeletonDto(
    val id: Int,
    val name: String
)
