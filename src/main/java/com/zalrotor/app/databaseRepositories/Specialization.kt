/*
 * Holds one specialization as a serializable record; the universe key maps to the universe_key
 * field.
 */
package com.zalrotor.app.databaseRepositories

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Specialization(
    val id: Long,
    val name: String,
    @SerialName("universe_key")
    val universeKey: String,
    val key: String
)
