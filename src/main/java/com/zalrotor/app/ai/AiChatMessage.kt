/*
 * Serializable chat message holding a role, its text and any attached products. If no timestamp is
 * given, it defaults to the time of creation.
 */
package com.zalrotor.app.ai

import com.zalrotor.app.database.data_classes.Product
import kotlinx.serialization.Serializable

@Serializable
data class AiChatMessage(
    val id: String,
    val role: String,
    val content: String,
    val products: List<Product> = emptyList(),
    val timestamp: Long = System.currentTimeMillis()
)
