package com.zalrotor.app.navigation

import androidx.navigation3.runtime.NavKey
import kotlinx.serialization.Serializable

@Serializable
sealed interface ZalrotorRoute : NavKey {

/**
 * The defaults let this route be built with no arguments.
 */
@Serializable
data class StandaloneNeededScreen(
    val universeKey: String = "public",
    val initialCategoryId: Long? = null,
    val initialSearchQuery: String? = null
) : ZalrotorRoute

@Serializable data object SubCategorySelectionScreen : ZalrotorRoute

@Serializable data class SubscriptionSuccessRoute(
    val accountType: String
) : ZalrotorRoute

// ── Team Management ───────────────────────────────────────────────────────
@Serializable data class TeamManagementRoute(
    val sellerAccountId: String?
) : ZalrotorRoute

@Serializable data object TechForum      : ZalrotorRoute

// ── Test ──────────────────────────────────────────────────────────────────
@Serializable data object TestRoute      : ZalrotorRoute

@Serializable data object Tetris         : ZalrotorRoute
}
