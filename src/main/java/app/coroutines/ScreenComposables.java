/*
 * Lets one three-argument function object stand in for many screen fragments. A constructor
 * records a kind and five captured values in the slots owner and arg0 to arg3. Later, invoke casts
 * those slots and the receiver, then forwards them with the composer and change flags to the
 * composable that kind selects. The typed constructors each fix one kind and place their
 * parameters so that invoke passes them back in constructor order. The generic constructors take
 * the kind as a parameter, so the caller has to match the slot layout that kind expects, because
 * nothing checks it before invoke runs.
 */
package app.coroutines;

import android.content.Context;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.animation.SharedTransitionScope;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.vector.ImageVector;

import app.account.theme.AccountModuleColors;
import app.account.theme.AccountScreenColors;
import app.account.theme.CommunityColors;
import app.account.theme.NeededColors;
import app.accounts.ui.AccountSettingsKt;
import app.accounts.ui.AccountType;
import app.cart.CartScreenKt;
import app.category.ui.CategoryScreenKt;
import app.community.presentation.CommunityScreenState;
import app.community.presentation.ReportDialogueKt;
import app.community.videos.CommunityVideosScreenKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import app.priberex.ui.AddNeededPostScreenKt;
import app.priberex.ui.NeededScreenKt;
import app.ordermanagement.OrderDetailsContent;
import app.ordermanagement.OrderDisplayState;
import app.runtime.ReceiverHolder;
import app.selling.myProducts.OrderFilterPillKt;
import app.technician.find.FindTechnicianScreenKt;
import app.ui.actions.UserProfileScreenKt;
import productdetail.ProgressiveProductContentKt;
import productdetail.ProgressiveProductData;
import identityState.ActivityResultLauncherHolder;

import com.zalrotor.app.accounts_management.AccountPreferences;
import com.zalrotor.app.accounts_management.AccountsViewModel;
import com.zalrotor.app.authentication.userProfile.UserProfileViewModel;
import com.zalrotor.app.authentication.welcome_screen.AuthenticationViewModel;
import com.zalrotor.app.community.domain.model.CommunityPost;
import com.zalrotor.app.community.videos.presentation.VideoPlayerManager;
import com.zalrotor.app.databaseRepositories.FilterFacet;
import com.zalrotor.app.listing_screen.listing_screen.ListingViewmodel;
import com.zalrotor.app.navigation.AppNavGraph;
import com.zalrotor.app.navigation.ZalrotorRoute;
import com.zalrotor.app.navigation.SellFlowNavigationKt;
import com.zalrotor.app.pribeRex.presentation.AddNeededPostViewModel;
import com.zalrotor.app.pribeRex.presentation.NeededViewModel;
import com.zalrotor.app.order_checkout_tracking.data.BuyerOrderSummary;
import com.zalrotor.app.order_checkout_tracking.data.OrderItemRequest;
import com.zalrotor.app.order_checkout_tracking.order_history.OrderHistoryKt;
import com.zalrotor.app.savedItems.SavedItemsComposables;
import com.zalrotor.app.technician.FindTechnicianViewModel;

import java.util.List;

/**
 * One Function3 for many screen fragments. The five captured slots (owner, arg0–arg3) are plain
 * Objects whose types depend on kind. They are cast only in invoke, so a slot filled for the wrong
 * kind fails with ClassCastException during composition, not at construction.
 */
public final class ScreenComposables implements Function3 {
    // Selects which screen content this lambda renders; the meaning of each captured argument depends on it.
    public final int kind;
    /**
     * The slot names carry no fixed meaning: which slot feeds which argument differs by kind. For
     * example, arg2 is passed first for kind 5 but third for kind 6.
     */
    public final Object arg0;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    /**
     * owner is where the first argument of both generic constructors lands, but invoke does not
     * always pass it first: for kind 5 it is the second argument and for kind 1 the last.
     */
    public final Object owner;

    /**
     * This constructor stores the callback in arg0 and the ReceiverHolder in arg3. For kind 10 and
     * the default branch, which read owner, arg0, arg1, arg2, arg3, the values arrive as first,
     * callback, second, third, receiverHolder.
     */
    public ScreenComposables(int kind, ReceiverHolder receiverHolder, Object first, Object second, Object third, Function0 callback) {
        this.kind = kind;
        this.owner = first;
        this.arg0 = callback;
        this.arg1 = second;
        this.arg2 = third;
        this.arg3 = receiverHolder;
    }

    @Override
    public final Object invoke(Object receiver, Object composer, Object changed) {
        // Receiver types per kind: ColumnScope for 0, 4, 6, 9 and 13; PaddingValues for 2, 3, 8
        // and 16; ZalrotorRoute.SellScreen for 10 and 11; LazyItemScope for 14 and 15;
        // AnimatedVisibilityScope otherwise. changed is passed boxed, not unboxed. Any kind above
        // 16 or below 0 renders the cart item card.
        switch (kind) {
            // Each branch casts the slots in the order its callee declares. A slot holding null
            // passes the cast and reaches the callee as null, while a slot of the wrong type
            // throws ClassCastException here.
            case 0:
                return PayoutSettingsScreenKt.pendingActionCardContent((AccountModuleColors) this.owner, (String) this.arg1, (Function0) this.arg0, (ImageVector) this.arg3, (String) this.arg2, (ColumnScope) receiver, (Composer) composer, (Integer) changed);
            case 1:
                return OrderHistoryKt.expandableOrderCard((BuyerOrderSummary) this.arg1, (Function0) this.arg0, (Function0) this.arg2, (Function0) this.arg3, (AccountModuleColors) this.owner, (AnimatedVisibilityScope) receiver, (Composer) composer, (Integer) changed);
            case 2:
                return SavedItemsComposables.savedItemsContent((SavedItemsViewModel) this.owner, (Function1) this.arg1, (State) this.arg2, (NeededColors) this.arg0, (MutableState) this.arg3, (PaddingValues) receiver, (Composer) composer, (Integer) changed);
            case 3:
                return UserProfileScreenKt.drawProfileBody((UserProfileViewModel) this.owner, (Function1) this.arg1, (State) this.arg2, (State) this.arg0, (State) this.arg3, (PaddingValues) receiver, (Composer) composer, (Integer) changed);
            case 4:
                return OrderFilterPillKt.orderFilterContent((AccountModuleColors) this.owner, (OrderDetailsContent) this.arg1, (Function1) this.arg2, (OrderDisplayState) this.arg0, (Function1) this.arg3, (ColumnScope) receiver, (Composer) composer, (Integer) changed);
            case 5:
                return ProgressiveProductContentKt.ProductVideoSlot((State) this.arg2, (AccountModuleColors) this.owner, (String) this.arg1, (ProgressiveProductData) this.arg0, (Function1) this.arg3, (AnimatedVisibilityScope) receiver, (Composer) composer, (Integer) changed);
            case 6:
                return ReportDialogueKt.reportDialogColumn((CommunityColors) this.owner, (List) this.arg1, (MutableState) this.arg2, (Function0) this.arg0, (Function1) this.arg3, (ColumnScope) receiver, (Composer) composer, (Integer) changed);
            case 7:
                return CommunityVideosScreenKt.videoControlsOverlay((VideoPlayerManager) this.owner, (CommunityPost) this.arg1, (MutableState) this.arg2, (MutableLongState) this.arg0, (MutableLongState) this.arg3, (AnimatedVisibilityScope) receiver, (Composer) composer, (Integer) changed);
            case 8:
                return FindTechnicianScreenKt.showResultsContent((FindTechnicianViewModel) this.owner, (ZalrotorRoute.FindTechnician) this.arg2, (LazyListState) this.arg0, (String) this.arg1, (State) this.arg3, (PaddingValues) receiver, (Composer) composer, (Integer) changed);
            case 9:
                return CategoryScreenKt.filterBottomSheetContent((AccountModuleColors) this.owner, (String) this.arg1, (Function2) this.arg2, (FilterFacet) this.arg3, (Function0) this.arg0, (ColumnScope) receiver, (Composer) composer, (Integer) changed);
            case 10:
                // Here the route comes in as the receiver rather than from a slot, and arg2 must
                // hold the SharedTransitionScope.
                return AppNavGraph.sellScreen((AuthenticationViewModel) this.owner, (Function0) this.arg0, (Function2) this.arg1, (SharedTransitionScope) this.arg2, (Function1) this.arg3, (ZalrotorRoute.SellScreen) receiver, (Composer) composer, (Integer) changed);
            case 11:
                return SellFlowNavigationKt.sellScreenContent((SharedTransitionScope) this.owner, (Function1) this.arg1, (Function1) this.arg2, (Function0) this.arg0, (ListingViewmodel) this.arg3, (ZalrotorRoute.SellScreen) receiver, (Composer) composer, (Integer) changed);
            case 12:
                return AccountSettingsKt.accountTypeTransitionContent((AccountType) this.owner, (Function1) this.arg1, (AccountsViewModel) this.arg2, (AccountPreferences) this.arg0, (State) this.arg3, (AnimatedVisibilityScope) receiver, (Composer) composer, (Integer) changed);
            case 13:
                return AccountSettingsKt.tierDisplayContent((Brush) this.owner, (AccountScreenColors) this.arg0, (ImageVector) this.arg3, (String) this.arg1, (String) this.arg2, (ColumnScope) receiver, (Composer) composer, (Integer) changed);
            case 14:
                return AddNeededPostScreenKt.lazyContextItem((NeededColors) this.owner, (ActivityResultLauncherHolder) this.arg1, (Context) this.arg2, (State) this.arg0, (MutableState) this.arg3, (LazyItemScope) receiver, (Composer) composer, (Integer) changed);
            case 15:
                return AddNeededPostScreenKt.lazyStateItem((NeededColors) this.owner, (AddNeededPostViewModel) this.arg1, (State) this.arg2, (MutableState) this.arg0, (MutableState) this.arg3, (LazyItemScope) receiver, (Composer) composer, (Integer) changed);
            case 16:
                // This branch takes its route from arg3 and lays the content out against the
                // PaddingValues receiver.
                return NeededScreenKt.standaloneScreenContent((CommunityScreenState) this.owner, (Function1) this.arg1, (NeededViewModel) this.arg2, (Function2) this.arg0, (ZalrotorRoute.StandaloneNeededScreen) this.arg3, (PaddingValues) receiver, (Composer) composer, (Integer) changed);
            // The order here is owner, arg0, arg1, arg2, arg3. With the generic constructor that
            // is first, fourth, second, third, fifth, so a caller building a cart card that way
            // must put the first Function0 fourth.
            default:
                return CartScreenKt.cartItemCardAnimated((OrderItemRequest) this.owner, (Function0) this.arg0, (MutableState) this.arg1, (Function0) this.arg2, (Function0) this.arg3, (AnimatedVisibilityScope) receiver, (Composer) composer, (Integer) changed);
        }
    }

    /**
     * Fixes kind 5. invoke reads arg2, owner, arg1, arg0, arg3, which gives state, colors, text,
     * productData, callback: the same order as these parameters.
     */
    public ScreenComposables(State state, AccountModuleColors colors, String text, ProgressiveProductData productData, Function1 callback) {
        this.kind = 5;
        this.arg2 = state;
        this.owner = colors;
        this.arg1 = text;
        this.arg0 = productData;
        this.arg3 = callback;
    }

    /**
     * Fixes kind 1. invoke reads arg1, arg0, arg2, arg3, owner, which returns order, the three
     * actions and then colors, in parameter order.
     */
    public ScreenComposables(BuyerOrderSummary order, Function0 firstAction, Function0 secondAction, Function0 thirdAction, AccountModuleColors colors) {
        this.kind = 1;
        this.arg1 = order;
        this.arg0 = firstAction;
        this.arg2 = secondAction;
        this.arg3 = thirdAction;
        this.owner = colors;
    }

    /**
     * Fixes kind 8. invoke reads owner, arg2, arg0, arg1, arg3, which matches viewModel, route,
     * listState, text, state.
     */
    public ScreenComposables(FindTechnicianViewModel viewModel, ZalrotorRoute.FindTechnician route, LazyListState listState, String text, State state) {
        this.kind = 8;
        this.owner = viewModel;
        this.arg2 = route;
        this.arg0 = listState;
        this.arg1 = text;
        this.arg3 = state;
    }

    /**
     * The layout is first→owner, second→arg1, third→arg2, fourth→arg0, fifth→arg3. Kinds 2 to 4,
     * 6, 7, 11, 12 and 14 to 16 read owner, arg1, arg2, arg0, arg3, so they get the values in
     * parameter order. For kind 6, for instance, that is CommunityColors, List, MutableState,
     * Function0, Function1.
     */
    public ScreenComposables(Object first, Object second, Object third, Object fourth, Object fifth, int kind) {
        this.kind = kind;
        this.owner = first;
        this.arg1 = second;
        this.arg2 = third;
        this.arg0 = fourth;
        this.arg3 = fifth;
    }

    /**
     * Fixes kind 0. invoke reads owner, arg1, arg0, arg3, arg2, which yields colors, text,
     * callback, icon, secondText in parameter order.
     */
    public ScreenComposables(AccountModuleColors colors, String text, Function0 callback, ImageVector icon, String secondText) {
        this.kind = 0;
        this.owner = colors;
        this.arg1 = text;
        this.arg0 = callback;
        this.arg3 = icon;
        this.arg2 = secondText;
    }

    /**
     * Fixes kind 9. invoke reads owner, arg1, arg2, arg3, arg0, matching colors, text, callback,
     * filterFacet, action.
     */
    public ScreenComposables(AccountModuleColors colors, String text, Function2 callback, FilterFacet filterFacet, Function0 action) {
        this.kind = 9;
        this.owner = colors;
        this.arg1 = text;
        this.arg2 = callback;
        this.arg3 = filterFacet;
        this.arg0 = action;
    }

    /**
     * Fixes kind 13. invoke reads owner, arg0, arg3, arg1, arg2, matching brush, colors, icon,
     * text, secondText.
     */
    public ScreenComposables(Brush brush, AccountScreenColors colors, ImageVector icon, String text, String secondText) {
        this.kind = 13;
        this.owner = brush;
        this.arg0 = colors;
        this.arg3 = icon;
        this.arg1 = text;
        this.arg2 = secondText;
    }
}
