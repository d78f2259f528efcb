/*
 * Packs a variant number and two captured objects into one Function3, so many different composable
 * lambdas can share a single class. invoke reads variant and forwards first, second, the receiver
 * scope, the Composer and the changed flags to one screen-level function, then returns whatever
 * that function returns. The type of first and second, and of the receiver, depends entirely on
 * the variant. A caller must pair each variant number with matching objects, or the cast in invoke
 * throws ClassCastException. All three fields are final, so the choice and the captured values are
 * fixed once the object is built.
 */
package app.ui.team;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.platform.UriHandler;

import app.account.theme.AccountModuleColors;
import app.account.theme.AccountScreenColors;
import app.account.theme.NeededColors;
import app.account.theme.ThemeMode;
import app.accounts.ui.ApplicationSettingsScreenKt;
import app.cart.CartScreenKt;
import app.game2048.ui.Game2048ScreenKt;
import app.game2048.ui.GameState;
import app.priberex.ui.AddNeededPostScreenKt;
import app.notification.ui.NotificationScreenKt;
import app.notification.ui.UiNotification;
import app.technician.find.FindTechnicianScreenKt;
import app.userprofile.EditProfileScreenKt;
import identityState.ActivityResultLauncherHolder;

import com.zalrotor.app.advancedFeatures.games_and_tools.game_2048.Game2048ViewModel;
import com.zalrotor.app.authentication.welcome_screen.AuthenticationViewModel;
import com.zalrotor.app.navigation.AppNavGraph;
import com.zalrotor.app.navigation.ZalrotorRoute;
import com.zalrotor.app.order_checkout_tracking.cart.CartViewModel;
import com.zalrotor.app.technician.FindTechnicianViewModel;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/** Dispatches a three-argument composable lambda to the screen function selected by {@code variant}. */
public final class ComposableLambdaAdapter implements Function3 {
    /**
     * Picks the case in invoke: 0 through 10 each have their own branch, and every other value, 11
     * included, falls to the cart row branch.
     */
    public final int variant;
    /**
     * Second captured value; its type is set by variant, for example a MutableState for variant 0
     * and a CartViewModel for the default branch.
     */
    public final Object second;
    /**
     * First captured value; its type is set by variant, for example a Function0 for variant 0 and
     * a List for the default branch.
     */
    public final Object first;

    /**
     * Builds the notification-row lambda directly as variant 9, storing the notification in second
     * and the click callback in first; case 9 reads them back in that same arrangement.
     */
    public ComposableLambdaAdapter(UiNotification notification, Function0 onClick) {
        this.variant = 9;
        this.second = notification;
        this.first = onClick;
    }

    @Override
    public final Object invoke(Object receiver, Object composer, Object changed) {
        // Each case also casts receiver to the scope its callee expects (ColumnScope, RowScope,
        // LazyItemScope, PaddingValues or a route object), so the lambda must be invoked with the
        // receiver that matches its variant.
        switch (this.variant) {
            case 0:
                return TeamManagementScreenKt.memberMenuContent((Function0) this.first, (MutableState) this.second,
                        (ColumnScope) receiver, (Composer) composer, (Integer) changed);
            case 1:
                return FindTechnicianScreenKt.loadMoreItem((FindTechnicianViewModel) this.first, (State) this.second,
                        (LazyItemScope) receiver, (Composer) composer, (Integer) changed);
            case 2:
                return AppNavGraph.updatePasswordScreen((AuthenticationViewModel) this.first, (Function1) this.second,
                        (ZalrotorRoute.UpdatePasswordRoute) receiver, (Composer) composer, (Integer) changed);
            case 3:
                return EditProfileScreenKt.colorsRowContent((AccountModuleColors) this.first, (State) this.second,
                        (RowScope) receiver, (Composer) composer, (Integer) changed);
            case 4:
                return EditProfileScreenKt.launcherItemContent((ActivityResultLauncherHolder) this.first, (State) this.second,
                        (LazyItemScope) receiver, (Composer) composer, (Integer) changed);
            case 5:
                return EditProfileScreenKt.stateItemContent((State) this.first, (MutableState) this.second,
                        (LazyItemScope) receiver, (Composer) composer, (Integer) changed);
            case 6:
                return AddNeededPostScreenKt.colorsRowContent((AccountScreenColors) this.first, (NeededColors) this.second,
                        (RowScope) receiver, (Composer) composer, (Integer) changed);
            case 7:
                return AddNeededPostScreenKt.scaffoldContent((NeededColors) this.first, (UriHandler) this.second,
                        (PaddingValues) receiver, (Composer) composer, (Integer) changed);
            case 8:
                return ApplicationSettingsScreenKt.themeModeItem((ThemeMode) this.first, (State) this.second,
                        (LazyItemScope) receiver, (Composer) composer, (Integer) changed);
            // This branch passes second before first because the callee takes the notification
            // first and the callback second.
            case 9:
                return NotificationScreenKt.notificationRowContent((UiNotification) this.second, (Function0) this.first,
                        (RowScope) receiver, (Composer) composer, (Integer) changed);
            case 10:
                return Game2048ScreenKt.gameScaffoldContent((Game2048ViewModel) this.first, (GameState) this.second,
                        (PaddingValues) receiver, (Composer) composer, (Integer) changed);
            // Reached for 11 and for any unlisted value, so a variant of 12 or -1 also lands here
            // and casts first to List.
            default:
                return CartScreenKt.cartRowContent((List) this.first, (CartViewModel) this.second,
                        (RowScope) receiver, (Composer) composer, (Integer) changed);
        }
    }

    /**
     * General constructor; it takes first before second, so a caller building case 9 this way must
     * pass the callback as first and the notification as second.
     */
    public ComposableLambdaAdapter(int variant, Object first, Object second) {
        this.variant = variant;
        this.first = first;
        this.second = second;
    }
}
