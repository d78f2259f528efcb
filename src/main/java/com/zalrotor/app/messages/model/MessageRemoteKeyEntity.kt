/*
 * Pairs a message id with nullable previous and next keys, kept as strings.
 */
package com.zalrotor.app.messages.model

data class MessageRemoteKeyEntity(
    val messageId: String,
    val prevKey: String?,
    val nextKey: String?,
)
