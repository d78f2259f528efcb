/*
 * Serializable pair of a device model's id and its name, which reads from the snake_case key
 * model_name.
 */
package com.zalrotor.app.databaseRepositories.product_repository

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class DeviceModelDto(
    val id: String,
    @SerialName("model_name") val modelName: String
)
