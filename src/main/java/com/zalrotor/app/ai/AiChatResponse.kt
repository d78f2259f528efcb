/*
 * Holds the assistant's reply and the products it cites; missing sources decode as an empty list.
 */
package com.zalrotor.app.ai

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AiChatResponse(
    val reply: String,
    @SerialName("sources")
    val sources: List<ProductDto> = emptyList(),
)
