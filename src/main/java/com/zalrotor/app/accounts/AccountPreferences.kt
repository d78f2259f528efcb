package com.zalrotor.app.accounts

import kotlinx.serialization.Serializable

/**
 * Typed account/spec preferences.
 */
@Serializable
data class AccountPreferences(
    val enabledUniverseKeys: Set<String> = setOf("public"),
    val defaultUniverseKey: String = "public",
    val selectedSpecializations: Map<String, String> = emptyMap(),
    val isShopToShopShortcutEnabled: Boolean = false,
    val sellerVisibleKpis: List<String> = emptyList(),
    val normalizeCharts: Boolean = false,
)
