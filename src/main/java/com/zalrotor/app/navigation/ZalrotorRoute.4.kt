package com.zalrotor.app.navigation

import androidx.navigation3.runtime.NavKey
import kotlinx.serialization.Serializable

/**
 * Routes must stay serializable so the back stack can be saved and restored.
 */
@Serializable
sealed interface ZalrotorRoute : NavKey {
    @Serializable
    data object OnboardingRoute : ZalrotorRoute

    @Serializable
    data object CompleteProfileRoute : ZalrotorRoute

    @Serializable
    data class Home(val isSeller: Boolean) : ZalrotorRoute

    @Serializable
    data class ProduceDetails(val id: String) : ZalrotorRoute

    @Serializable
    data object Inbox : ZalrotorRoute

    @Serializable
    data object Orders : ZalrotorRoute

    @Serializable
    data object CreateNewOffer : ZalrotorRoute

    @Serializable
    object County : ZalrotorRoute

    /**
     * All four fields decide equality, so a changed name or avatar yields a different key.
     */
    @Serializable
    data class ConversationRoute(
        val conversationId: String,
        val otherUserName: String,
        val otherUserAvatarUrl: String?,
        val otherUserId: String
    ) : ZalrotorRoute
}
