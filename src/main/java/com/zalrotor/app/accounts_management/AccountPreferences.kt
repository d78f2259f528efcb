/*
 * Serializable account preferences. Because every field has a default, a stored record with
 * missing fields still decodes, with only the public universe enabled and set as default.
 */
package com.zalrotor.app.accounts_management

import kotlinx.serialization.Serializable

@Serializable
data class AccountPreferences(
    val enabledUniverseKeys: Set<String> = setOf("public"), // Default 'public'
    val defaultUniverseKey: String = "public", // Default 'public'
    val selectedSpecializations: Map<String, String> = emptyMap(),
    val isShopToShopShortcutEnabled: Boolean = false,
    val sellerVisibleKpis: List<String> = emptyList(),
    val normalizeCharts: Boolean = false,
)
