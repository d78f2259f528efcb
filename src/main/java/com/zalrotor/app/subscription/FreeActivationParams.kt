package com.zalrotor.app.subscription

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// Represents the parameters required to activate a free tier
@Serializable
data class FreeActivationParams(
    @SerialName("p_tier_id") val pTierId: Long
)
