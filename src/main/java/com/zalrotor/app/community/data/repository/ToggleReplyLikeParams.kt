/*
 * Serializes a reply id under the JSON key reply_id_to_toggle, for use as RPC parameters.
 */
package com.zalrotor.app.community.data.repository

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ToggleReplyLikeParams(@SerialName("reply_id_to_toggle") val replyId: String)
