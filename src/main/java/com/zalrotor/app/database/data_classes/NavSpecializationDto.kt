/*
 * Serializable navigation specialization with a Long id and its nested navigation categories.
 */
package com.zalrotor.app.database.data_classes

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * categories has no default, so decoding fails when that field is missing.
 */
@Serializable
data class NavSpecializationDto(
    val id: Long,
    val name: String,
    @SerialName("universe_key") val universeKey: String,
    val categories: List<NavCategoryDto>,
)
