/*
 * Serializable chat request body carrying the message history and a universeKey field.
 */
package com.zalrotor.app.ai

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

@Serializable
data class AiChatRequest(
    val messages: List<AiMessageDto>,
    @SerialName("universeKey")
    val universeKey: String
)
