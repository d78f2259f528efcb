/*
 * Wraps one post id so kotlinx serialization writes it under the key post_id_to_delete.
 */
package com.zalrotor.app.pribeRex.data.repository

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DeleteNeededPostParams(
    @SerialName("post_id_to_delete")
    val postId: String
)
