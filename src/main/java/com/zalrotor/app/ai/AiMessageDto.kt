/*
 * One serializable chat turn: a role, its text and any products attached to it.
 */
package com.zalrotor.app.ai

import kotlinx.serialization.Serializable

@Serializable
data class AiMessageDto(
    val role: String,
    val content: String,
    val products: List<ProductDto> = emptyList(),
)
