package com.zalrotor.app.community.data.repository

import kotlinx.serialization.Serializable

/**
 * A user the signed-in user has blocked, as the get_blocked_users function returns it.
 */
@Serializable
data class BlockedUser(
    val id: String,
)
