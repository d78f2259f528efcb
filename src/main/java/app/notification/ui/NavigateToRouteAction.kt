/*
 * Turns a notification's route type and JSON payload into a navigation route and emits it on the
 * view model's navigation flow. If no route can be built, it falls back to the notification's
 * first action. Each payload field is looked up under several key spellings.
 */
package app.notification.ui

import com.zalrotor.app.navigation.ZalrotorRoute
import com.zalrotor.app.notification.presentation.NotificationAction
import com.zalrotor.app.notification.presentation.NotificationViewModel
import json.getFirstNonBlankString
import io.github.jan.supabase.auth.auth
import kotlinx.serialization.json.JsonObject

internal suspend fun navigateToRouteAction(
    routeType: String?,
    subscribed: Boolean,
    notification: UiNotification,
    viewModel: NotificationViewModel,
    data: JsonObject,
) {
    // Null or unknown route types give null here. So do detail types without a post id, and
    // Account without a signed-in user.
    val route: ZalrotorRoute? = when (routeType) {
        "NeededDetail" -> {
            val postId = data.getFirstNonBlankString("postId", "post_id", "POST_ID")
            postId?.let { ZalrotorRoute.NeededDetailRoute(it) }
        }

        "MyOrders" -> ZalrotorRoute.MyOrdersRoute
        "SellerDashboard" -> {
            // A subscribed seller goes to the subscription success screen instead of the
            // dashboard.
            if (subscribed) {
                ZalrotorRoute.SubscriptionSuccessRoute("seller")
            } else {
                ZalrotorRoute.SellerDashboardRoute(null)
            }
        }

        "CommunityPostDetail" -> {
            val postId = data.getFirstNonBlankString("postId", "post_id", "POST_ID")
            postId?.let { ZalrotorRoute.CommunityPostDetail(it) }
        }

        "Account" -> {
            if (subscribed) {
                // The role comes from the message prefix. For example, "mechanic plan active"
                // gives "mechanic", and anything else gives "technician".
                val role = when {
                    notification.message.startsWith("Mechanic", ignoreCase = true) -> "mechanic"
                    else -> "technician"
                }
                ZalrotorRoute.SubscriptionSuccessRoute(role)
            } else {
                viewModel.supabase.auth.currentUserOrNull()?.id?.let { ZalrotorRoute.UserProfile(it) }
            }
        }

        "Conversation" -> {
            val convId = data.getFirstNonBlankString("conversationId", "conversation_id", "CONVERSATION_ID")
            val otherUserId = data.getFirstNonBlankString("otherUserId", "other_user_id", "OTHER_USER_ID")
            // Falls back to the notification title, and to "Chat" when that title is blank.
            val name = data.getFirstNonBlankString(
                "otherUserName",
                "other_user_name",
                "sender_name",
                "OTHER_USER_NAME",
            ) ?: notification.title.ifBlank { "Chat" }
            val avatarUrl =
                data.getFirstNonBlankString("otherUserAvatarUrl", "other_user_avatar_url", "avatar_url")

            // Only the conversation id is required. A missing other-user id becomes an empty
            // string, and without a conversation id the messages list opens instead.
            if (convId != null) {
                ZalrotorRoute.ConversationRoute(
                    conversationId = convId,
                    otherUserName = name,
                    otherUserAvatarUrl = avatarUrl,
                    otherUserId = otherUserId ?: "",
                )
            } else {
                ZalrotorRoute.Messages
            }
        }

        "SellerOrderManagement" -> {
            val accountId = data.getFirstNonBlankString(
                "sellerAccountId",
                "seller_account_id",
                "SELLER_ACCOUNT_ID",
            )
            // The account id may be null, and the route is still built.
            ZalrotorRoute.SellerOrderManagementRoute(accountId)
        }

        else -> null
    }

    when {
        route != null -> {
            viewModel._navEvents.emit(NavigateTo(route))
        }

        // The cast skips a first action of any other type. A notification with neither a route nor
        // actions does nothing.
        notification.actions.firstOrNull() != null -> {
            // No route could be resolved although the notification carries actions.
            (notification.actions.first() as? NotificationAction)?.action?.invoke()
        }
    }
}
