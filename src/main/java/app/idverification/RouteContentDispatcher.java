/*
 * Adapts many three-argument composable call sites to one class. Each instance carries a fixed
 * index and a no-argument callback. invoke casts its first argument to the scope or route type
 * that index expects, casts the second to Composer and unboxes the third as the changed flags. It
 * then returns whatever the chosen content function returns. The callback is only passed along and
 * is never called here. Indices 0 to 2 serve ID verification, order management and seller settings
 * content, the route cases serve navigation screens, and every other index falls to a notification
 * close button.
 */
package app.idverification;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;

import com.zalrotor.app.navigation.AppNavGraph;
import com.zalrotor.app.navigation.ZalrotorRoute;

import app.ordermanagement.OrderManagementKt;
import app.selling.settings.SellerSettingsScreenKt;
import app.notification.ui.NotificationScreenKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

// Shared three-argument lambda; routeIndex selects which composable content it renders.
public final class RouteContentDispatcher implements Function3 {
    /**
     * Handed unchanged as the first argument of whichever content function the index selects; that
     * function decides when to call it.
     */
    public final Function0 callback;
    /**
     * Set once in the constructor and read on every invoke, so an instance always renders the same
     * content.
     */
    public final int routeIndex;

    /**
     * The index comes first and the callback second. Both are stored without checks, so a null
     * callback reaches the target function as null.
     */
    public RouteContentDispatcher(int i, Function0 callback) {
        this.routeIndex = i;
        this.callback = callback;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // A first argument of the wrong type for the index fails at its cast with
        // ClassCastException. A null third argument fails at unboxing with NullPointerException.
        switch (this.routeIndex) {
            case 0: {
                // Index 0 takes PaddingValues instead of a layout scope and forwards them to the
                // ID verification success view.
                PaddingValues paddingValues = (PaddingValues) obj;
                Composer composer = (Composer) obj2;
                // The flags are unboxed before the call, so the target receives a primitive int.
                int intValue = (Integer) obj3;
                return IdVerificationScreenKt.successViewContent(this.callback, paddingValues, composer, intValue);
            }
            case 1: {
                // Index 1 must be invoked inside a row, since its first argument is cast to
                // RowScope.
                RowScope rowScope = (RowScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = (Integer) obj3;
                return OrderManagementKt.trailingIconButton(this.callback, rowScope, composer, intValue);
            }
            case 2: {
                // Index 2 runs inside a column and renders the upgrade teaser card content of the
                // seller settings screen.
                ColumnScope columnScope = (ColumnScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = (Integer) obj3;
                return SellerSettingsScreenKt.upgradeTeaserCardContent(this.callback, columnScope, composer, intValue);
            }
            case 3: {
                // Indices 3 to 25 each take one ZalrotorRoute type and pass it to the matching
                // AppNavGraph screen. The numbers are positional, so renumbering a case breaks
                // every constructor call that uses the old number.
                ZalrotorRoute.WriteReviewRoute writeReviewRoute = (ZalrotorRoute.WriteReviewRoute) obj;
                Composer composer = (Composer) obj2;
                int intValue = (Integer) obj3;
                // From this case on, the first argument is the route instance, passed on as it is
                // together with the callback.
                return AppNavGraph.writeReviewScreen(this.callback, writeReviewRoute, composer, intValue);
            }
            case 4: {
                // Each route case repeats the same three casts; only the route type and the
                // AppNavGraph function differ.
                ZalrotorRoute.ProductMetricsDetailRoute productMetricsDetailRoute = (ZalrotorRoute.ProductMetricsDetailRoute) obj;
                Composer composer = (Composer) obj2;
                int intValue = (Integer) obj3;
                return AppNavGraph.productMetricsDetailScreen(this.callback, productMetricsDetailRoute, composer, intValue);
            }
            case 5: {
                ZalrotorRoute.FilterScreen filterScreen = (ZalrotorRoute.FilterScreen) obj;
                Composer composer = (Composer) obj2;
                int intValue = (Integer) obj3;
                return AppNavGraph.filterScreen(this.callback, filterScreen, composer, intValue);
            }
            case 6: {
                ZalrotorRoute.Shop shop = (ZalrotorRoute.Shop) obj;
                Composer composer = (Composer) obj2;
                int intValue = (Integer) obj3;
                // A Shop route reaches shopScreen; giving this instance a route of another type
                // fails at the cast above.
                return AppNavGraph.shopScreen(this.callback, shop, composer, intValue);
            }
            case 7: {
                ZalrotorRoute.Reviews reviews = (ZalrotorRoute.Reviews) obj;
                Composer composer = (Composer) obj2;
                int intValue = (Integer) obj3;
                return AppNavGraph.reviewsScreen(this.callback, reviews, composer, intValue);
            }
            case 8: {
                ZalrotorRoute.Videos videos = (ZalrotorRoute.Videos) obj;
                Composer composer = (Composer) obj2;
                int intValue = (Integer) obj3;
                return AppNavGraph.videosScreen(this.callback, videos, composer, intValue);
            }
            case 9: {
                // Language, theme, notification and payout settings each keep their own index.
                // Each case casts to its own route type, so similar screens still need separate
                // numbers.
                ZalrotorRoute.LanguageSettingsRoute languageSettingsRoute = (ZalrotorRoute.LanguageSettingsRoute) obj;
                Composer composer = (Composer) obj2;
                int intValue = (Integer) obj3;
                return AppNavGraph.languageSettingsScreen(this.callback, languageSettingsRoute, composer, intValue);
            }
            case 10: {
                ZalrotorRoute.ThemeSettingsRoute themeSettingsRoute = (ZalrotorRoute.ThemeSettingsRoute) obj;
                Composer composer = (Composer) obj2;
                int intValue = (Integer) obj3;
                return AppNavGraph.themeSettingsScreen(this.callback, themeSettingsRoute, composer, intValue);
            }
            case 11: {
                ZalrotorRoute.PrivacyPolicyRoute privacyPolicyRoute = (ZalrotorRoute.PrivacyPolicyRoute) obj;
                Composer composer = (Composer) obj2;
                int intValue = (Integer) obj3;
                return AppNavGraph.showPrivacyPolicy(this.callback, privacyPolicyRoute, composer, intValue);
            }
            case 12: {
                ZalrotorRoute.BlockedUsersRoute blockedUsersRoute = (ZalrotorRoute.BlockedUsersRoute) obj;
                Composer composer = (Composer) obj2;
                int intValue = (Integer) obj3;
                return AppNavGraph.blockedUsersScreen(this.callback, blockedUsersRoute, composer, intValue);
            }
            case 13: {
                ZalrotorRoute.AboutScreenRoute aboutScreenRoute = (ZalrotorRoute.AboutScreenRoute) obj;
                Composer composer = (Composer) obj2;
                int intValue = (Integer) obj3;
                return AppNavGraph.aboutScreen(this.callback, aboutScreenRoute, composer, intValue);
            }
            case 14: {
                ZalrotorRoute.ObteTecRoute obteTecRoute = (ZalrotorRoute.ObteTecRoute) obj;
                Composer composer = (Composer) obj2;
                int intValue = (Integer) obj3;
                return AppNavGraph.obteTecScreen(this.callback, obteTecRoute, composer, intValue);
            }
            case 15: {
                // The ID verification route is dispatched like every other route, through
                // AppNavGraph rather than IdVerificationScreenKt.
                ZalrotorRoute.IDVerificationRoute iDVerificationRoute = (ZalrotorRoute.IDVerificationRoute) obj;
                Composer composer = (Composer) obj2;
                int intValue = (Integer) obj3;
                return AppNavGraph.idVerificationScreen(this.callback, iDVerificationRoute, composer, intValue);
            }
            case 16: {
                ZalrotorRoute.NotificationSettingsRoute notificationSettingsRoute = (ZalrotorRoute.NotificationSettingsRoute) obj;
                Composer composer = (Composer) obj2;
                int intValue = (Integer) obj3;
                return AppNavGraph.showNotificationSettings(this.callback, notificationSettingsRoute, composer, intValue);
            }
            case 17: {
                ZalrotorRoute.NeededArea neededArea = (ZalrotorRoute.NeededArea) obj;
                Composer composer = (Composer) obj2;
                int intValue = (Integer) obj3;
                return AppNavGraph.neededAreaScreen(this.callback, neededArea, composer, intValue);
            }
            case 18: {
                // Cases 18 to 21 cover Tetris, Snake, TwoZeroFourEight and the game leaderboard,
                // each with its own route type.
                ZalrotorRoute.Tetris tetris = (ZalrotorRoute.Tetris) obj;
                Composer composer = (Composer) obj2;
                int intValue = (Integer) obj3;
                return AppNavGraph.tetrisScreen(this.callback, tetris, composer, intValue);
            }
            case 19: {
                ZalrotorRoute.Snake snake = (ZalrotorRoute.Snake) obj;
                Composer composer = (Composer) obj2;
                int intValue = (Integer) obj3;
                return AppNavGraph.showSnake(this.callback, snake, composer, intValue);
            }
            case 20: {
                ZalrotorRoute.TwoZeroFourEight twoZeroFourEight = (ZalrotorRoute.TwoZeroFourEight) obj;
                Composer composer = (Composer) obj2;
                int intValue = (Integer) obj3;
                return AppNavGraph.twoZeroFourEightScreen(this.callback, twoZeroFourEight, composer, intValue);
            }
            case 21: {
                ZalrotorRoute.GameLeaderboardRoute gameLeaderboardRoute = (ZalrotorRoute.GameLeaderboardRoute) obj;
                Composer composer = (Composer) obj2;
                int intValue = (Integer) obj3;
                return AppNavGraph.gameLeaderboardScreen(this.callback, gameLeaderboardRoute, composer, intValue);
            }
            case 22: {
                ZalrotorRoute.EditProductRoute editProductRoute = (ZalrotorRoute.EditProductRoute) obj;
                Composer composer = (Composer) obj2;
                int intValue = (Integer) obj3;
                // Like every other case, the value returned by showEditProduct goes back to the
                // caller unchanged.
                return AppNavGraph.showEditProduct(this.callback, editProductRoute, composer, intValue);
            }
            case 23: {
                ZalrotorRoute.MyReviewsRoute myReviewsRoute = (ZalrotorRoute.MyReviewsRoute) obj;
                Composer composer = (Composer) obj2;
                int intValue = (Integer) obj3;
                return AppNavGraph.showMyReviews(this.callback, myReviewsRoute, composer, intValue);
            }
            case 24: {
                ZalrotorRoute.MyAddressesRoute myAddressesRoute = (ZalrotorRoute.MyAddressesRoute) obj;
                Composer composer = (Composer) obj2;
                int intValue = (Integer) obj3;
                return AppNavGraph.myAddressesScreen(this.callback, myAddressesRoute, composer, intValue);
            }
            case 25: {
                // Index 25 is the highest numbered case. A new case numbered 26 or above would
                // take that index away from the default branch.
                ZalrotorRoute.PayoutSettingsRoute payoutSettingsRoute = (ZalrotorRoute.PayoutSettingsRoute) obj;
                Composer composer = (Composer) obj2;
                int intValue = (Integer) obj3;
                return AppNavGraph.showPayoutSettings(this.callback, payoutSettingsRoute, composer, intValue);
            }
            // Catches every index outside 0 to 25, negative ones included. For example, routeIndex
            // 26 and routeIndex -1 both render the notification close icon button and require an
            // AnimatedVisibilityScope as the first argument.
            default: {
                AnimatedVisibilityScope animatedVisibilityScope = (AnimatedVisibilityScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = (Integer) obj3;
                return NotificationScreenKt.closeIconButton(this.callback, animatedVisibilityScope, composer, intValue);
            }
        }
    }
}
