/*
 * Serializable chat message record with ChatXItem's fields plus sender_id, all mutable strings.
 */
package com.zalrotor.app.advancedFeatures.messages.presentation.chat

import kotlinx.serialization.Serializable

@Serializable
data class ChatXMessageLive(
    var created_at: String,
    var id: String,
    var message: String,
    var sender_id: String,
)
