/*
 * Holds request parameters serialized under p_-prefixed keys; limit falls back to 12 when the key
 * is absent.
 */
package com.zalrotor.app.home.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class HomeFeaturedGridParams(
    @SerialName("p_universe_key")
    val universeKey: String,

    @SerialName("p_limit")
    val limit: Int = 12
)
