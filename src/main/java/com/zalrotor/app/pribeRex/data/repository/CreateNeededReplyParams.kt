/*
 * Pairs a comment id with reply text, serialized under the p_comment_id and p_text keys.
 */
package com.zalrotor.app.pribeRex.data.repository

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CreateNeededReplyParams(
    @SerialName("p_comment_id") val commentId: String,
    @SerialName("p_text")       val text: String
)
