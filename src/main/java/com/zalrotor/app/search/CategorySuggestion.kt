/*
 * Serializable category suggestion, shaped like a brand suggestion but keyed by a Long id.
 */
package com.zalrotor.app.search

import kotlinx.serialization.Serializable

@Serializable
data class CategorySuggestion(
    val id: Long,
    val name: String,
)
