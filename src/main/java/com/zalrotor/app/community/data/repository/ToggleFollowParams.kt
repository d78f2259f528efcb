/*
 * Wraps one user id, serialized under p_following_id rather than the property name userId.
 */
package com.zalrotor.app.community.data.repository

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ToggleFollowParams(
    @SerialName("p_following_id") val userId: String
)
