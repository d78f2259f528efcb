/*
 * Carries one required universe key, serialized under the key p_universe_key.
 */
package com.zalrotor.app.authentication

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GetOfferUsageParams(
    @SerialName("p_universe_key") val universeKey: String
)
