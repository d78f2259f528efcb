/*
 * Serializable title plus item strings; neither field has a default, so decoding requires both
 * keys.
 */
package com.zalrotor.app.subscription.model

import kotlinx.serialization.Serializable

@Serializable
data class ComparisonPanelData(
    val title: String,
    val items: List<String>,
)
