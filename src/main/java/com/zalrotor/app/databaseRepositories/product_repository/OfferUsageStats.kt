/*
 * Holds offer usage figures decoded from serialized data.
 */
package com.zalrotor.app.databaseRepositories.product_repository

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only can_post is renamed, to canPost; the other fields keep their own names.
 */
@Serializable
data class OfferUsageStats(
    val used: Int,
    val limit: Int,
    val remaining: Int,

    @SerialName("can_post")
    val canPost: Boolean
)
