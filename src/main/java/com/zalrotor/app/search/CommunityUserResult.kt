/*
 * One user match from community search; avatarUrl may be null, isFollowing is required.
 */
package com.zalrotor.app.search

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CommunityUserResult(
    val id: String,
    val name: String,
    @SerialName("avatar_url") val avatarUrl: String?,
    @SerialName("is_following") val isFollowing: Boolean
)
