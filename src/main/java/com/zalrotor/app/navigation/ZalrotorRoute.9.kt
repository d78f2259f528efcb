package com.zalrotor.app.navigation

import androidx.navigation3.runtime.NavKey
import kotlinx.serialization.Serializable

@Serializable
sealed interface ZalrotorRoute : NavKey {
    @Serializable
    data object NotificationDetail : ZalrotorRoute

    @Serializable
    data object NotificationSettingsRoute : ZalrotorRoute
    /** Needed posts list */
    @Serializable
    data object NeededRoute : ZalrotorRoute

    /** Single needed post detail */
    @Serializable
    data class NeededDetailRoute(val postId: String) : ZalrotorRoute

    /** ZalrotorAI screen */
    @Serializable
    data object ZalrotorAI : ZalrotorRoute

    /** In-app notification center */
    @Serializable
    data object ZalrotorNotifications : ZalrotorRoute

    @Serializable
    data object ProductBrandSelectionScreen: ZalrotorRoute

    /** Privacy Policy */
    @Serializable
    data object PrivacyPolicyRoute : ZalrotorRoute

    /** Payout account setup */
    @Serializable
    data class PayoutSettingsRoute(val sellerAccountId: String?) : ZalrotorRoute

    /** Package tracking screen */
    @Serializable
    data object PackageTracking : ZalrotorRoute

}
