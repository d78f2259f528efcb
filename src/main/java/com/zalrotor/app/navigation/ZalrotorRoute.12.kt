package com.zalrotor.app.navigation

import androidx.navigation3.runtime.NavKey
import kotlinx.serialization.Serializable

// Serializable navigation destinations of the app.
@Serializable
sealed interface ZalrotorRoute : NavKey {

    /* ─────────────────────────────────────────────
     * GAMES
     * ───────────────────────────────────────────── */

    @Serializable
    data object SelectGameScreen : ZalrotorRoute

    /* ─────────────────────────────────────────────
     * SEARCH
     * ───────────────────────────────────────────── */

    @Serializable
    data class SearchInUniverseRoute(
        val universeKey: String,
        val initialQuery: String? = null
    ) : ZalrotorRoute

    /**
     * Without a communityId the route targets the "public" community. kotlinx.serialization leaves
     * defaults out of saved state and refills them on decode, so changing this value also changes
     * what previously saved routes restore to.
     */
    @Serializable
    data class SearchNeededRoute(
        val communityId: String = "public"
    ) : ZalrotorRoute

    /* ─────────────────────────────────────────────
     * SELLING
     * ───────────────────────────────────────────── */

    @Serializable
    data class SellScreen(
        val universeKey: String,
        val defaultSpecializationKey: String? = null
    ) : ZalrotorRoute

    /* ─────────────────────────────────────────────
     * SECURITY
     * ───────────────────────────────────────────── */

    @Serializable
    data object SecuritySettingsRoute : ZalrotorRoute
}
