/*
 * Holds four arguments for one of seventeen calls and replays them as a Function2 taking a
 * Composer and a boxed Integer. The kind chooses the call: two generic constructors take it from
 * the caller, and four typed constructors fix kinds 3, 4, 8 and 9. Arguments are kept in the
 * shared slots stateArg, actionArg, textArg and extraArg, whose names do not match their contents
 * in every kind. invoke casts each slot back to the type its call needs, so a constructor's slot
 * assignment and its invoke branch must agree.
 */
package app.home.ui;

import android.content.Context;

import androidx.compose.foundation.pager.PagerState;
import androidx.compose.foundation.text.contextmenu.provider.BasicTextContextMenuProvider;
import androidx.compose.foundation.text.contextmenu.provider.BasicTextContextMenuProviderKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.DrawerState;
import androidx.compose.material3.TopAppBarScrollBehavior;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.UriHandler;

import app.account.theme.AccountModuleColors;
import app.account.theme.AccountScreenColors;
import app.account.theme.CommunityColors;
import app.account.theme.HomeScreenColors;
import app.account.theme.NeededColors;
import app.accounts.ui.ApplicationSettingsScreenKt;
import app.cart.CartScreenKt;
import app.community.presentation.CommunityImageViewer;
import app.community.presentation.CommunityScreenKt;
import app.community.presentation.CommunityScreenState;
import app.community.presentation.CommunityThemeColors;
import app.obteTec.presentation.ObteTecComposables;
import app.location.compose.LocationScreens;
import app.priberex.ui.NeededDetailComponents;
import app.ordermanagement.OrderManagementKt;
import app.selling.myProducts.MyProductsComposables;
import app.ui.actions.UserProfileScreenKt;
import app.ui.team.TeamManagementScreenKt;
import app.userprofile.EditProfileScreenKt;

import com.zalrotor.app.accounts_management.AccountsViewModel;
import com.zalrotor.app.databaseRepositories.product_repository.ObteTecItem;
import com.zalrotor.app.home.home.ZalrotorViewModel;
import com.zalrotor.app.navigation.AppNavGraph;
import com.zalrotor.app.order_checkout_tracking.cart.CartViewModel;
import com.zalrotor.app.userProfile.EditProfileViewModel;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.serialization.json.JsonObject;

public final class ScreenComposableLambda implements Function2 {
    public final Object actionArg;
    public final Object extraArg;
    /**
     * Cases cover 0 to 15 explicitly; any other value, including negatives, reaches the default
     * cart top bar call.
     */
    public final int kind;
    public final Object stateArg;
    public final Object textArg;

    /**
     * Generic form that puts the second argument in textArg and the Function0 in actionArg, which
     * fits kinds such as 0, 2, 6 and 7, whose branches read a Function0 from actionArg and the
     * second value from textArg.
     */
    public ScreenComposableLambda(Object first, Object second, Function0 action, Object third, int kind) {
        this.kind = kind;
        this.stateArg = first;
        this.textArg = second;
        this.actionArg = action;
        this.extraArg = third;
    }

    /**
     * Generic form that puts the second argument in actionArg and the third in textArg. Kinds
     * whose branch reads a non-function value from actionArg, such as 1, 5, 10, 12 and 13, fit
     * only this order, since the other generic form types that slot as Function0.
     */
    public ScreenComposableLambda(Object first, Object second, Object third, Object fourth, int kind) {
        this.kind = kind;
        this.stateArg = first;
        this.actionArg = second;
        this.textArg = third;
        this.extraArg = fourth;
    }

    /**
     * Kind 8: the state goes to stateArg and the colors to extraArg, and invoke passes text,
     * action, state and colors in that order.
     */
    public ScreenComposableLambda(String text, Function0 action, State state, NeededColors neededColors) {
        this.kind = 8;
        this.textArg = text;
        this.actionArg = action;
        this.stateArg = state;
        this.extraArg = neededColors;
    }

    /**
     * Kind 3: each text is paired with the callback after it, the first pair in textArg and
     * stateArg and the second in extraArg and actionArg, and invoke keeps that pairing.
     */
    public ScreenComposableLambda(String firstText, Function1 firstCallback, String secondText, Function1 secondCallback) {
        this.kind = 3;
        this.textArg = firstText;
        this.stateArg = firstCallback;
        this.extraArg = secondText;
        this.actionArg = secondCallback;
    }

    /**
     * Kind 9: the second text is stored in extraArg and passed second, ahead of the action and the
     * state.
     */
    public ScreenComposableLambda(String firstText, String secondText, Function0 action, MutableState mutableState) {
        this.kind = 9;
        this.textArg = firstText;
        this.extraArg = secondText;
        this.actionArg = action;
        this.stateArg = mutableState;
    }

    /**
     * Kind 4: the scroll behavior lives in stateArg and the two states in textArg and extraArg, in
     * parameter order.
     */
    public ScreenComposableLambda(Function0 action, TopAppBarScrollBehavior topAppBarScrollBehavior, MutableState firstState, MutableState secondState) {
        this.kind = 4;
        this.actionArg = action;
        this.stateArg = topAppBarScrollBehavior;
        this.textArg = firstState;
        this.extraArg = secondState;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // p1 must be the Composer and p2 a boxed Integer; a null p2 throws NullPointerException on
        // unboxing, and a slot holding the wrong type for the kind throws ClassCastException at
        // its cast.
        switch (this.kind) {
            case 0:
                return HomeCarouselKt.retryCardContent((HomeScreenColors) this.stateArg, (Function0) this.actionArg, (String) this.textArg, (String) this.extraArg, (Composer) p1, ((Integer) p2).intValue());
            case 1:
                return BasicTextContextMenuProviderKt.e((Modifier) this.stateArg, (MutableState) this.actionArg, (Function2) this.textArg, (BasicTextContextMenuProvider) this.extraArg, (Composer) p1, ((Integer) p2).intValue());
            case 2:
                return UserProfileScreenKt.drawTopBar((TopAppBarScrollBehavior) this.stateArg, (State) this.textArg, (Function0) this.actionArg, (Context) this.extraArg, (Composer) p1, ((Integer) p2).intValue());
            case 3:
                return MyProductsComposables.filterControls((String) this.textArg, (Function1) this.stateArg, (String) this.extraArg, (Function1) this.actionArg, (Composer) p1, ((Integer) p2).intValue());
            case 4:
                return OrderManagementKt.topBar((Function0) this.actionArg, (TopAppBarScrollBehavior) this.stateArg, (MutableState) this.textArg, (MutableState) this.extraArg, (Composer) p1, ((Integer) p2).intValue());
            case 5:
                return OrderManagementKt.disputeDialogButton((Function2) this.stateArg, (MutableState) this.actionArg, (MutableState) this.textArg, (MutableState) this.extraArg, (Composer) p1, ((Integer) p2).intValue());
            case 6:
                return CommunityImageViewer.viewerContent((CommunityColors) this.stateArg, (PagerState) this.textArg, (Function0) this.actionArg, (List) this.extraArg, (Composer) p1, ((Integer) p2).intValue());
            case 7:
                return CommunityScreenKt.communityScreenOverlay((CommunityScreenState) this.stateArg, (CommunityThemeColors) this.textArg, (Function0) this.actionArg, (State) this.extraArg, (Composer) p1, ((Integer) p2).intValue());
            case 8:
                return TeamManagementScreenKt.topBarContent((String) this.textArg, (Function0) this.actionArg, (State) this.stateArg, (NeededColors) this.extraArg, (Composer) p1, ((Integer) p2).intValue());
            case 9:
                return LocationScreens.areaSelectionTopBar((String) this.textArg, (String) this.extraArg, (Function0) this.actionArg, (MutableState) this.stateArg, (Composer) p1, ((Integer) p2).intValue());
            case 10:
                // Kind 10 passes the CoroutineScope from actionArg and the DrawerState from
                // textArg to the drawer content.
                return AppNavGraph.navigationDrawerContent((ZalrotorViewModel) this.stateArg, (CoroutineScope) this.actionArg, (DrawerState) this.textArg, (AccountsViewModel) this.extraArg, (Composer) p1, ((Integer) p2).intValue());
            case 11:
                return EditProfileScreenKt.topAppBarContent((AccountModuleColors) this.stateArg, (Function0) this.actionArg, (EditProfileViewModel) this.textArg, (State) this.extraArg, (Composer) p1, ((Integer) p2).intValue());
            case 12:
                return ApplicationSettingsScreenKt.aboutSettingsRows((UriHandler) this.stateArg, (State) this.actionArg, (List) this.textArg, (List) this.extraArg, (Composer) p1, ((Integer) p2).intValue());
            case 13:
                return ApplicationSettingsScreenKt.securityDismissButton((MutableState) this.stateArg, (MutableState) this.actionArg, (MutableState) this.textArg, (AccountScreenColors) this.extraArg, (Composer) p1, ((Integer) p2).intValue());
            case 14:
                return NeededDetailComponents.TopBarContent((ColorScheme) this.stateArg, (Function0) this.actionArg, (State) this.textArg, (Context) this.extraArg, (Composer) p1, ((Integer) p2).intValue());
            case 15:
                return ObteTecComposables.compactDeviceCardContent((ObteTecItem) this.stateArg, (Function1) this.actionArg, (MutableState) this.textArg, (JsonObject) this.extraArg, (Composer) p1, ((Integer) p2).intValue());
            // Reached for kind 16 and for any value outside 0 to 15; it reads the cart view model
            // from extraArg and a Function0 from actionArg.
            default:
                return CartScreenKt.TopBarContent((State) this.stateArg, (Function0) this.actionArg, (List) this.textArg, (CartViewModel) this.extraArg, (Composer) p1, ((Integer) p2).intValue());
        }
    }
}
