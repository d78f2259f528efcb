package com.zalrotor.app.selling.teamManangement.model

import kotlinx.serialization.Serializable

// --------------- Team invitations ---------------

@Serializable
data class TeamInvitation(
    val id: Long,
    val email: String,
    val role: String,
    val status: String,
    val expiresAt: String
)
