/*
 * Holds a brand suggestion's string id and name, serializable with kotlinx.serialization.
 */
package com.zalrotor.app.search

import kotlinx.serialization.Serializable

@Serializable
data class BrandSuggestion(
    val id: String,
    val name: String,
)
