/*
 * Holds one serializable image entry: its URL and a flag that maps to the JSON key is_profile.
 */
package com.zalrotor.app.list_and_detail_screen.detail_screen.presentation.helperComposables

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ProductImageItemDto(
    val url: String,
    @SerialName("is_profile") val isProfile: Boolean
)
