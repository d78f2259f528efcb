/*
 * Holds a user's account flags and role details decoded from JSON with kotlinx.serialization,
 * covering community, technician, mechanic, marketplace, content, workspace and business data in
 * one immutable value. Every property has a default, so a payload missing a key still decodes,
 * falling back to false, 0, null, an empty list or a new ContentConfig.
 */
package com.zalrotor.app.authentication

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Technician and mechanic each carry a parallel set of flag, status, tier name, rank, limits and
 * expiry, with limits kept as an untyped JsonObject. Each SerialName repeats its property name, so
 * a renamed property must keep its old string to keep matching the JSON.
 */
@Serializable
data class UserStatus(
    @SerialName("isCommunityBanned")
    val isCommunityBanned: Boolean = false,
    // Whether the user is a community admin
    @SerialName("isAdmin")
    val isAdmin: Boolean = false,
    @SerialName("isTechnician")
    val isTechnician: Boolean = false,
    @SerialName("technicianStatus")
    val technicianStatus: String? = null,
    @SerialName("technicianTierName")
    val technicianTierName: String? = null,
    @SerialName("technicianTierRank")
    val technicianTierRank: Int = 0,
    @SerialName("technicianLimits")
    val technicianLimits: kotlinx.serialization.json.JsonObject? = null,
    @SerialName("technicianExpiry")
    val technicianExpiry: String? = null,
    @SerialName("isMechanic")
    val isMechanic: Boolean = false,
    @SerialName("mechanicStatus")
    val mechanicStatus: String? = null,
    @SerialName("mechanicTierName")
    val mechanicTierName: String? = null,
    @SerialName("mechanicTierRank")
    val mechanicTierRank: Int = 0,
    @SerialName("mechanicLimits")
    val mechanicLimits: kotlinx.serialization.json.JsonObject? = null,
    @SerialName("mechanicExpiry")
    val mechanicExpiry: String? = null,
    // Marketplace
    @SerialName("isSeller")
    val isSeller: Boolean = false,
    // Content configuration
    @SerialName("contentConfig")
    val contentConfig: ContentConfig = ContentConfig(),
    // Multi-workspace
    @SerialName("workspaces")
    val workspaces: List<WorkspaceStatus> = emptyList(),
    // Businesses the user runs, and the plan each market's business holds (the subscription cap)
    @SerialName("activeBusinessCount")
    val activeBusinessCount: Int = 0,
    @SerialName("currentServiceTier")
    val currentServiceTier: String? = null,
    @SerialName("currentHousingTier")
    val currentHousingTier: String? = null,
    @SerialName("currentProductTier")
    val currentProductTier: String? = null
)
