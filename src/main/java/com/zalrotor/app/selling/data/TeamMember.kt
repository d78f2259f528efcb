/*
 * Serializable record of one team member, where only fullName may be null.
 */
package com.zalrotor.app.selling.data

import kotlinx.serialization.Serializable

@Serializable
data class TeamMember(
    val userId: String,
    val email: String,
    val fullName: String?,
    val role: String,
    val joinedAt: String
)
