package com.zalrotor.app.user

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/**
 * Seller status of a user: whether they are an active seller, their current tier and limits.
 */
@Serializable
data class SellerStatus(
    @SerialName("user_id") val userId: String,
    @SerialName("is_active_seller") val isActiveSeller: Boolean,
    @SerialName("current_tier_id") val currentTierId: Long?,
    val limits: JsonObject?,
)
