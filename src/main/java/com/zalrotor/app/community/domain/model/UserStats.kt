/*
 * Serializable counts of a user's followers, accounts followed and posts.
 */
package com.zalrotor.app.community.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class UserStats(
    val followers: Int,
    val following: Int,
    val posts: Int
)
