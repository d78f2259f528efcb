package com.zalrotor.app.user

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/**
 * Every field has a default, so missing keys decode as a non-technician, non-mechanic, non-seller
 * with no workspaces.
 */
@Serializable
data class UserStatus(
    val isTechnician: Boolean = false,
    val technicianTier: String? = null,

    // Technician quotas and limits
    val technicianLimits: JsonObject? = null,

    val isMechanic: Boolean = false,
    val mechanicTier: String? = null,

    // Mechanic quotas and limits
    val mechanicLimits: JsonObject? = null,

    val isSeller: Boolean = false,
    val workspaces: List<WorkspaceStatus> = emptyList(),
    // Per-user text limits (message, post, title lengths)
    val contentConfig: com.zalrotor.app.authentication.ContentConfig = com.zalrotor.app.authentication.ContentConfig()
)
