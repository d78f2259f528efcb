/*
 * Describes one subscription tier decoded with kotlinx.serialization from snake_case JSON keys.
 * features, universeKey and tierRank have defaults, so JSON without them still decodes, while
 * every other field must be present. limits stays an untyped JsonObject.
 */
package com.zalrotor.app.subscription

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

@Serializable
data class SubscriptionTier(
    val id: Long,
    @SerialName("tier_key") val tierKey: String,
    @SerialName("tier_name") val tierName: String,
    @SerialName("is_active") val isActive: Boolean,
    val prices: Map<String, Double>,
    val limits: JsonObject,
    val features: List<String> = emptyList(),
    @SerialName("universe_key") val universeKey: String? = null,
    @SerialName("tier_rank") val tierRank: Int = 0
)
