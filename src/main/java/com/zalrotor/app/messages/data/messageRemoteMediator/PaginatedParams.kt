/*
 * Holds the parameters of a paginated request, named as snake_case keys, with no cursor and a
 * limit of 20 by default.
 */
package com.zalrotor.app.messages.data.messageRemoteMediator

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The class-level serial name only sets the type's identifier; each property's own annotation sets
 * its key.
 */
@Serializable @SerialName("com.zalrotor.app.messages.data.messageRemoteMediator.MessageRemoteMediator.PaginatedParams")
internal data class PaginatedParams(
    @SerialName("p_conversation_id") val pConversationId: String,
    @SerialName("p_cursor_timestamp") val pCursorTimestamp: String? = null,
    @SerialName("p_limit") val pLimit: Int = 20,
)
