package com.zalrotor.app.navigation

import androidx.navigation3.runtime.NavKey
import kotlinx.serialization.Serializable

/**
 * Sealed interface representing the app's navigation destinations.
 * Each destination is @Serializable so it can be used as a NavKey.
 */
@Serializable
sealed interface ZalrotorRoute : NavKey {
    @Serializable
    data object QuestionDetail : ZalrotorRoute

    @Serializable
    data object RecentlyViewedRoute : ZalrotorRoute

    @Serializable
    data class ProductModelSelectionScreen(val brandId: String) : ZalrotorRoute

    @Serializable
    data class ProductDetail(val productId: String) : ZalrotorRoute

    /**
     * Equality covers both fields, so the same productId with a different productTitle makes a
     * distinct key.
     */
    @Serializable
    data class ProductMetricsDetailRoute(val productId: String, val productTitle: String) : ZalrotorRoute

    /**
     * targetTab defaults to null, so this route can be created without picking a tab.
     */
    @Serializable
    data class ProfilesAndWorkspacesRoute(
        val targetTab: String? = null
    ) : ZalrotorRoute
}
