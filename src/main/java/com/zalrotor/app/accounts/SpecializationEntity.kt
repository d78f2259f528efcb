/*
 * Serializable specialization record that maps the JSON fields name and universe_key onto key and
 * universeKey.
 */
package com.zalrotor.app.accounts

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SpecializationEntity(
    val id: Long,

    @SerialName("name")
    val key: String,

    @SerialName("universe_key")
    val universeKey: String
)
