package com.zalrotor.app.navigation

import androidx.navigation3.runtime.NavKey
import kotlinx.serialization.Serializable

@Serializable
sealed interface ZalrotorRoute : NavKey {
    @Serializable
    data object UpdatePasswordRoute : ZalrotorRoute

    @Serializable
    data object TwoZeroFourEight : ZalrotorRoute

    @Serializable
    data class UserProfile(val userId: String) : ZalrotorRoute

    @Serializable
    data object Videos : ZalrotorRoute

    @Serializable
    data object ThemeSettingsRoute : ZalrotorRoute

    @Serializable
    data object TypeSelectionScreen : ZalrotorRoute

    @Serializable
    data object WelcomeRoute : ZalrotorRoute

   @Serializable
    data class UpgradeToSellerRoute(
        val targetUniverse: String? = null
    ) : ZalrotorRoute

    /**
     * orderId is nullable but has no default, so callers must pass null explicitly.
     */
    @Serializable
    data class WriteReviewRoute(
        val orderId: String?,
        val productId: String
    ) : ZalrotorRoute
}
