/*
 * Groups a PublicUser, UserStats, and lists of post and product summaries decoded from one JSON
 * object.
 */
package com.zalrotor.app.community.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class UserProfileResponse(
    val user: PublicUser,
    val stats: UserStats,
    val posts: List<ProfilePostSummary>,
    val products: List<ProfileProductSummary>,
)
