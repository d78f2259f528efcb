/*
 * Produces a value chosen by caseIndex: a Compose enter/exit transition for a route change,
 * sign-in prompt text for a route, or an integer offset computed from a size. The class is itself
 * an (Any?) -> Any? function, so an instance with an offset index (14 and up) can be passed as an
 * offset lambda. Cases 5, 6 and 11 do this to set their exit offsets. Every transition case takes
 * its entry offset from ActionDispatcher(2) and varies only the exit offset, springs, fades and
 * scales. Results are untyped, so callers cast to whatever their index returns.
 */
package app.animation.transition

import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import app.util.functions.ActionDispatcher
import com.zalrotor.app.navigation.ZalrotorRoute

/**
 * The casts to (Int) -> Int are unchecked, because at runtime only the one-parameter function type
 * is checked. A wrong argument or result type would show up only when the offset lambda runs.
 */
@Suppress("UNCHECKED_CAST")
class RouteTransitionFactory(
    val caseIndex: Int,
) : (Any?) -> Any? {
    /**
     * What p1 must be depends on the case. The transition cases ignore it, case 12 needs an
     * ZalrotorRoute, and cases 14 onward need an Int. Any other value, including null, makes the cast
     * throw.
     */
    override fun invoke(p1: Any?): Any? {
        // Indices 0–11 and 13 yield a ContentTransform, 12 yields a title/message Pair or null,
        // and every other index yields an Int.
        return when (caseIndex) {
            // The infix togetherWith binds more loosely than +, so this reads as (slide + fade)
            // togetherWith (slide + fade). The slide is a spring with damping 0.8, which lets it
            // overshoot slightly, while the fade is a fixed 350 ms tween, so the two need not
            // finish together.
            0 -> slideInHorizontally(
                animationSpec = spring(dampingRatio = 0.8f, stiffness = 350.0f),
                initialOffsetX = ActionDispatcher(2) as (Int) -> Int,
            ) +
                fadeIn(animationSpec = tween(durationMillis = 350)) togetherWith
                slideOutHorizontally(
                    animationSpec = spring(dampingRatio = 0.8f, stiffness = 350.0f),
                    targetOffsetX = AnimationOffsetMapper(16) as (Int) -> Int,
                ) +
                fadeOut(animationSpec = tween(durationMillis = 350))
            // Softer than case 0 (damping 0.75, stiffness 330), and the entering screen also grows
            // from 95% scale. The fade-in lasts 380 ms but the fade-out only 300 ms, so the old
            // screen disappears first.
            1 -> slideInHorizontally(
                animationSpec = spring(dampingRatio = 0.75f, stiffness = 330.0f),
                initialOffsetX = ActionDispatcher(2) as (Int) -> Int,
            ) +
                scaleIn(
                    animationSpec = spring(dampingRatio = 0.75f, stiffness = 330.0f),
                    initialScale = 0.95f,
                ) +
                fadeIn(animationSpec = tween(durationMillis = 380)) togetherWith
                slideOutHorizontally(
                    animationSpec = spring(dampingRatio = 0.75f, stiffness = 330.0f),
                    targetOffsetX = AnimationOffsetMapper(20) as (Int) -> Int,
                ) +
                fadeOut(animationSpec = tween(durationMillis = 300))
            // No animationSpec is passed, so the library's default spring applies. Cases 2, 3 and
            // 4 differ only in the mapper index used for the exit.
            2 -> slideInHorizontally ( initialOffsetX = ActionDispatcher(2) as (Int) -> Int ) togetherWith
                slideOutHorizontally ( targetOffsetX = AnimationOffsetMapper(26) as (Int) -> Int)
            3 -> slideInHorizontally ( initialOffsetX = ActionDispatcher(2) as (Int) -> Int ) togetherWith
                slideOutHorizontally ( targetOffsetX = AnimationOffsetMapper(22) as (Int) -> Int)
            4 -> slideInHorizontally ( initialOffsetX = ActionDispatcher(2) as (Int) -> Int ) togetherWith
                slideOutHorizontally ( targetOffsetX = AnimationOffsetMapper(29) as (Int) -> Int)
            // The slide-in, the scale-in and the slide-out share Spring.StiffnessMediumLow with
            // damping 0.8, and both fades take 400 ms, so all parts move with one feel.
            5 -> slideInHorizontally (
                initialOffsetX = ActionDispatcher(2) as (Int) -> Int,
                animationSpec = spring(
                    dampingRatio = 0.8f,
                    stiffness    = Spring.StiffnessMediumLow,
                ),
            ) + scaleIn (
                initialScale  = 0.96f,
                animationSpec = spring(
                    dampingRatio = 0.8f,
                    stiffness    = Spring.StiffnessMediumLow,
                ),
            ) + fadeIn(animationSpec = tween(durationMillis = 400)) togetherWith
                // This passes the class itself as the offset lambda. Index 18 gives -(width)/4, so
                // a 1080 px wide container leaves the old screen ending 270 px to the left.
                slideOutHorizontally (
                    targetOffsetX = RouteTransitionFactory(18) as (Int) -> Int,
                    animationSpec = spring(
                        dampingRatio = 0.8f,
                        stiffness    = Spring.StiffnessMediumLow,
                    ),
                ) + fadeOut(animationSpec = tween(durationMillis = 400))
            // Index 26 returns -(width), a full-width exit, so 1080 becomes -1080.
            6 -> slideInHorizontally(initialOffsetX = ActionDispatcher(2) as (Int) -> Int) togetherWith
                slideOutHorizontally(targetOffsetX = RouteTransitionFactory(26) as (Int) -> Int)
            7 -> slideInHorizontally(initialOffsetX = ActionDispatcher(2) as (Int) -> Int) togetherWith
                slideOutHorizontally ( targetOffsetX = AnimationOffsetMapper(2) as (Int) -> Int)
            8 -> slideInHorizontally(initialOffsetX = ActionDispatcher(2) as (Int) -> Int) togetherWith
                slideOutHorizontally(targetOffsetX = AnimationOffsetMapper(10) as (Int) -> Int)
            // This is the only vertical case. Every part uses a 400 ms tween with the same cubic
            // Bézier easing, and the exiting screen shrinks to 95% to mirror the entering scale
            // from 95%.
            9 -> slideInVertically(
                animationSpec = tween(
                    durationMillis = 400,
                    easing = CubicBezierEasing(0.25f, 0.1f, 0.25f, 1.0f),
                ),
                initialOffsetY = ActionDispatcher(2) as (Int) -> Int,
            ) +
                    scaleIn(
                        initialScale = 0.95f,
                        animationSpec = tween(
                            durationMillis = 400,
                            easing = CubicBezierEasing(0.25f, 0.1f, 0.25f, 1.0f),
                        ),
                    ) +
                    fadeIn(animationSpec = tween(durationMillis = 400)) togetherWith
                    slideOutVertically(
                        targetOffsetY = AnimationOffsetMapper(19) as (Int) -> Int,
                        animationSpec = tween(
                            durationMillis = 400,
                            easing = CubicBezierEasing(0.25f, 0.1f, 0.25f, 1.0f),
                        ),
                    ) +
                    scaleOut(
                        targetScale = 0.95f,
                        animationSpec = tween(
                            durationMillis = 400,
                            easing = CubicBezierEasing(0.25f, 0.1f, 0.25f, 1.0f),
                        ),
                    ) +
                    fadeOut(animationSpec = tween(durationMillis = 400))
            10 -> slideInHorizontally(initialOffsetX = ActionDispatcher(2) as (Int) -> Int) togetherWith
                slideOutHorizontally ( targetOffsetX = AnimationOffsetMapper(15) as (Int) -> Int)
            // Index 20 is -(width), so this exit moves the old screen fully off the left edge.
            11 -> slideInHorizontally(initialOffsetX = ActionDispatcher(2) as (Int) -> Int) togetherWith
                slideOutHorizontally(targetOffsetX = RouteTransitionFactory(20) as (Int) -> Int)
            // Title and message shown when a signed-out user opens a route that needs an account.
            12 -> when (val route = p1 as ZalrotorRoute) {
                is ZalrotorRoute.SellScreen -> Pair(
                    "Start Selling on Tradeway",
                    "Create an account to list products and manage your shop.",
                )
                is ZalrotorRoute.Messages -> Pair("View your messages", "Sign in to access private conversations.")
                is ZalrotorRoute.ConversationRoute -> Pair("Open chat", "Sign in to view and send messages.")
                is ZalrotorRoute.CreatePostRoute -> Pair("Share with the community", "Sign in to create and publish posts.")
                is ZalrotorRoute.AddNeededPostScreen -> Pair("Post a request", "Sign in to create needed requests.")
                is ZalrotorRoute.CartRoute -> Pair("Save items to cart", "Sign in to keep your cart and continue shopping.")
                is ZalrotorRoute.CheckoutRoute -> Pair("Proceed to checkout", "Sign in to place orders securely.")
                is ZalrotorRoute.MyPostsRoute -> Pair("Manage your posts", "Sign in to view and manage your posts.")
                is ZalrotorRoute.MyOrdersRoute -> Pair("View your orders", "Sign in to track your orders.")
                is ZalrotorRoute.MyReviewsRoute -> Pair("View your reviews", "Sign in to manage your reviews.")
                is ZalrotorRoute.SavedItemsRoute -> Pair("View saved items", "Sign in to see products you saved.")
                is ZalrotorRoute.RecentlyViewedRoute -> Pair("View recent products", "Sign in to see products you recently viewed.")
                is ZalrotorRoute.MyAddressesRoute -> Pair("Manage addresses", "Sign in to manage delivery addresses.")
                is ZalrotorRoute.EditProfileRoute -> Pair("Edit your profile", "Sign in to update your profile details.")
                is ZalrotorRoute.ZalrotorNotifications -> Pair("View notifications", "Sign in to access your notifications.")
                is ZalrotorRoute.NotificationSettingsRoute -> Pair("Notification settings", "Sign in to manage notification preferences.")
                is ZalrotorRoute.BlockedUsersRoute -> Pair("Blocked users", "Sign in to manage blocked accounts.")
                is ZalrotorRoute.ProfilesAndWorkspacesRoute -> Pair("Select workspace", "Sign in to switch and manage your workspace.")
                is ZalrotorRoute.SellerDashboardRoute -> Pair("Seller dashboard", "Sign in to manage your business performance.")
                is ZalrotorRoute.MyProductsRoute -> Pair("My products", "Sign in to manage your listings.")
                is ZalrotorRoute.EditProductRoute -> Pair("Edit product", "Sign in to update your listing.")
                is ZalrotorRoute.SellerSettingsRoute -> Pair("Seller settings", "Sign in to manage your seller profile.")
                is ZalrotorRoute.PayoutSettingsRoute -> Pair("Payout settings", "Sign in to manage payout methods.")
                is ZalrotorRoute.SecuritySettingsRoute -> Pair("Security settings", "Sign in to manage your account security.")
                is ZalrotorRoute.TeamManagementRoute -> Pair("Team management", "Sign in to manage your team.")
                is ZalrotorRoute.SellerOrderManagementRoute -> Pair("Order management", "Sign in to manage your store orders.")
                is ZalrotorRoute.ProductMetricsDetailRoute -> Pair("Product analytics", "Sign in to view product performance.")
                is ZalrotorRoute.WriteReviewRoute -> Pair("Write a review", "Sign in to post your review.")
                else -> null
            }
            // This is case 2 with the default fadeIn and fadeOut added on both sides.
            13 -> slideInHorizontally(initialOffsetX = ActionDispatcher(2) as (Int) -> Int) + fadeIn() togetherWith
                    slideOutHorizontally(targetOffsetX = AnimationOffsetMapper(13) as (Int) -> Int) + fadeOut()
            // Unary minus binds tighter than /, and Int division truncates toward zero, so
            // -(1081)/3 is -360. The result never exceeds the size passed in.
            14 -> -(p1 as Int) / 3
            15 -> -(p1 as Int) / 4
            16 -> -(p1 as Int) / 4
            17 -> -(p1 as Int) / 3
            18 -> -(p1 as Int) / 4
            // With no divisor, the full size becomes the offset, so 1080 becomes -1080.
            19 -> -(p1 as Int)
            20 -> -(p1 as Int)
            21 -> -(p1 as Int) / 4
            22 -> -(p1 as Int)
            // This is one of two positive results, the other being case 27. For example, 1080 / 6
            // = 180 on the positive side.
            23 -> (p1 as Int) / 6
            24 -> -(p1 as Int)
            25 -> -(p1 as Int) / 4
            26 -> -(p1 as Int)
            // For example, 1080 / 3 = 360, which is positive, unlike the neighbouring cases.
            27 -> (p1 as Int) / 3
            28 -> -(p1 as Int) / 4
            else -> -(p1 as Int) / 3
        }
    }
}
