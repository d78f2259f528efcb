/*
 * Serializable chat entry holding creation time, id and message text as strings.
 */
package com.zalrotor.app.advancedFeatures.messages.presentation.chat

import kotlinx.serialization.Serializable

@Serializable
data class ChatXItem(
    var created_at: String,
    var id: String,
    var message: String,
)
