/*
 * Holds one reply id as a String, which kotlinx.serialization writes under the key p_reply_id.
 */
package com.zalrotor.app.pribeRex.data.repository

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ToggleNeededReplyLikeParams(
    @SerialName("p_reply_id")
    val replyId: String
)
