/*
 * Serializable chat message whose property names match its JSON keys, with all three required.
 */
package com.zalrotor.app.advancedFeatures.messages.model.chatItem

import kotlinx.serialization.Serializable

@Serializable
data class ChatMessage(
    var created_at: String,
    var id: String,
    var message: String
)
