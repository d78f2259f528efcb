package com.zalrotor.app.navigation

import androidx.navigation3.runtime.NavKey
import kotlinx.serialization.Serializable

// Navigation routes of the app. Routes without arguments are singleton objects,
// while GameLeaderboardRoute and LikesList carry data.
@Serializable
sealed interface ZalrotorRoute : NavKey {

    @Serializable data object LoginRoute : ZalrotorRoute

    /**
     * Data class equality makes two LikesList routes with the same postId and isNeededType equal;
     * isNeededType is false when omitted.
     */
    @Serializable data class LikesList(val postId: String, val isNeededType : Boolean = false) : ZalrotorRoute

    @Serializable
    data object ForgotPasswordRoute : ZalrotorRoute

    @Serializable data object HomeRoute : ZalrotorRoute

    /**
     * Home and HomeRoute are separate objects, so they never compare equal.
     */
    @Serializable
    data object Home : ZalrotorRoute

    @Serializable
    data object LanguageSettingsRoute : ZalrotorRoute

    @Serializable
    data object LoadingRoute : ZalrotorRoute

    @Serializable data object GeneralSettings : ZalrotorRoute

    @Serializable data object IDVerificationRoute : ZalrotorRoute

    @Serializable data class GameLeaderboardRoute(val gameId: String) : ZalrotorRoute

}
