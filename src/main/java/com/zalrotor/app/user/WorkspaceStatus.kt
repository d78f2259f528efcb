/*
 * Serializable record of a workspace and the user's role in it; seller tier and seller limits may
 * be absent.
 */
package com.zalrotor.app.user

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

@Serializable
data class WorkspaceStatus(
    val workspaceId: String,
    val businessName: String,
    val userRole: String,
    val sellerTier: String?,
    val sellerLimits: JsonObject? = null
)
