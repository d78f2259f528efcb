/*
 * Adapts a fixed set of captured values into a Compose content lambda. An instance stores a caseId
 * and up to five objects in slots arg0 to arg4. invoke, called with the Composer and the
 * changed-flags integer, casts the slots to the parameter types of the composable that caseId
 * selects and returns what that call returns. Each typed constructor fixes its own caseId and puts
 * every parameter in the slot that invoke reads at that position, so the target receives its
 * arguments in the constructor's order. The two constructors that take an int map slots by fixed
 * rules instead.
 */
package app.ui.lambdas;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.animation.SharedTransitionScope;
import androidx.compose.foundation.text.contextmenu.internal.PlatformDefaultTextContextMenuProviders_androidKt;
import androidx.compose.foundation.text.contextmenu.provider.BasicTextContextMenuProvider;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;

import app.account.theme.AccountModuleColors;
import app.account.theme.AccountScreenColors;
import app.account.theme.CommunityColors;
import app.accounts.ui.AccountSettingsKt;
import app.accounts.ui.AccountType;
import app.accounts.ui.ApplicationSettingsScreenKt;
import app.cart.CartScreenKt;
import app.category.ui.CategoryScreenKt;
import app.community.detail.CommunityPostDetailScreenKt;
import app.community.nav.NavRoute;
import app.community.presentation.CreatePostScreenKt;
import app.community.presentation.CreatePostState;
import app.community.presentation.ReportDialogueKt;
import app.core.FunctionType;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.listing_screen.ui.ListingScreenKt;
import app.reviews.screen.ReviewScreenKt;
import app.runtime.FunctionAdapter;
import app.selling.myProducts.InventoryOverview;
import app.selling.myProducts.MyProductsComposables;
import app.snake.ui.SnakeGameScreenKt;

import com.zalrotor.app.accounts_management.AccountsViewModel;
import com.zalrotor.app.advancedFeatures.games_and_tools.snake.SnakeViewModel;
import com.zalrotor.app.advancedFeatures.games_and_tools.tetries.TetrisViewModel;
import com.zalrotor.app.authentication.ContentConfig;
import com.zalrotor.app.databaseRepositories.CategoryViewModel;
import com.zalrotor.app.listing_screen.listing_screen.ListingViewmodel;
import com.zalrotor.app.order_checkout_tracking.data.OrderItemRequest;
import com.zalrotor.app.reviews.presentation.MyReviewsViewModel;
import com.zalrotor.app.subscription.SubscriptionScreenKt;
import com.zalrotor.app.subscription.SubscriptionViewModel;

import java.util.List;

// Composable lambda capturing five values; caseId selects the target composable and how the values are cast.
public final class ComposableLambdaHolder implements Function2 {
    /**
     * Set once at construction; 0 to 13 each select their own target, and any other value,
     * negative ones included, falls through to the default branch, which calls
     * CartScreenKt.cartItemCardContent.
     */
    public final int caseId;
    /**
     * Untyped slots whose meaning depends on caseId; invoke casts each one to the type its case
     * needs, so a value of the wrong type for the chosen case fails with ClassCastException only
     * when the lambda is invoked, not when it is built.
     */
    public final Object arg0;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    public final Object arg4;

    /**
     * Fixes caseId 8 and keeps every parameter in its matching slot, since case 8 reads arg0 to
     * arg4 in order.
     */
    public ComposableLambdaHolder(ScreenScopeLambda arg0, ListingViewmodel arg1, Function0 arg2, FunctionAdapter arg3, Function1 arg4) {
        this.caseId = 8;
        this.arg0 = arg0;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.arg4 = arg4;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj must be the Composer and obj2 a boxed Integer; every branch unboxes obj2, so a null
        // obj2 throws NullPointerException whatever caseId is.
        switch (this.caseId) {
            case 0:
                return TetrisScreensKt.gameScaffoldContent((Function0) this.arg2, (TetrisViewModel) this.arg0, (State) this.arg1, (State) this.arg3, (State) this.arg4, (Composer) obj, ((Integer) obj2).intValue());
            case 1:
                return PlatformDefaultTextContextMenuProviders_androidKt.e((Modifier) this.arg0, (MutableState) this.arg1, (Function2) this.arg3, (BasicTextContextMenuProvider) this.arg4, (Function0) this.arg2, (Composer) obj, ((Integer) obj2).intValue());
            case 2:
                return SubscriptionScreenKt.upgradeToSellerHeader((Function0) this.arg2, (MutableState) this.arg0, (String) this.arg1, (SubscriptionViewModel) this.arg3, (MutableState) this.arg4, (Composer) obj, ((Integer) obj2).intValue());
            case 3:
                return ReviewScreenKt.reviewsTopBarContent((Function0) this.arg2, (MyReviewsViewModel) this.arg0, (AccountModuleColors) this.arg3, (State) this.arg1, (MutableState) this.arg4, (Composer) obj, ((Integer) obj2).intValue());
            case 4:
                // Case 4 reads the slots as arg1, arg2, arg0, arg4, arg3; if built through the
                // generic constructor, target arguments one to five therefore come from
                // constructor arguments three, one, two, five and four.
                return MyProductsComposables.inventoryOverviewCardContent((InventoryOverview) this.arg1, (String) this.arg2, (String) this.arg0, (String) this.arg4, (ContentConfig) this.arg3, (Composer) obj, ((Integer) obj2).intValue());
            case 5:
                return CreatePostScreenKt.createPostScreenContent((CreatePostState) this.arg0, (Function0) this.arg2, (Function0) this.arg1, (Function0) this.arg3, (CommunityColors) this.arg4, (Composer) obj, ((Integer) obj2).intValue());
            case 6:
                return ReportDialogueKt.reportDialogBody((CommunityColors) this.arg0, (List) this.arg1, (MutableState) this.arg3, (Function0) this.arg2, (Function1) this.arg4, (Composer) obj, ((Integer) obj2).intValue());
            case 7:
                return CommunityPostDetailScreenKt.renderCommentInputBar((NavRoute) this.arg0, (Function0) this.arg2, (String) this.arg1, (Function1) this.arg3, (Function0) this.arg4, (Composer) obj, ((Integer) obj2).intValue());
            case 8:
                return ListingScreenKt.renderMainContent((ScreenScopeLambda) this.arg0, (ListingViewmodel) this.arg1, (Function0) this.arg2, (FunctionAdapter) this.arg3, (Function1) this.arg4, (Composer) obj, ((Integer) obj2).intValue());
            case 9:
                return ListingScreenKt.renderListSection((List) this.arg2, (ScreenScopeLambda) this.arg0, (FunctionAdapter) this.arg3, (Function1) this.arg4, (State) this.arg1, (Composer) obj, ((Integer) obj2).intValue());
            case 10:
                return CategoryScreenKt.modernCategoryBody((CategoryViewModel) this.arg0, (Function1) this.arg4, (Function0) this.arg2, (State) this.arg1, (State) this.arg3, (Composer) obj, ((Integer) obj2).intValue());
            case 11:
                return AccountSettingsKt.profileHeader((Function0) this.arg2, (SharedTransitionScope) this.arg0, (AccountType) this.arg1, (AnimatedVisibilityScope) this.arg3, (AccountsViewModel) this.arg4, (Composer) obj, ((Integer) obj2).intValue());
            case 12:
                return ApplicationSettingsScreenKt.codeDialogDismissButton((MutableState) this.arg2, (MutableState) this.arg0, (MutableState) this.arg1, (MutableState) this.arg3, (AccountScreenColors) this.arg4, (Composer) obj, ((Integer) obj2).intValue());
            case 13:
                return SnakeGameScreenKt.topBar((Function0) this.arg2, (State) this.arg1, (SnakeViewModel) this.arg0, (State) this.arg3, (State) this.arg4, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return CartScreenKt.cartItemCardContent((OrderItemRequest) this.arg0, (Function0) this.arg2, (MutableState) this.arg1, (Function0) this.arg3, (Function0) this.arg4, (Composer) obj, ((Integer) obj2).intValue());
        }
    }

    /**
     * Takes caseId from the caller and stores obj, obj2 and obj3 in arg0, arg1 and arg4, the
     * Function0 in arg2 and the FunctionType in arg3. Cases 5, 7 and the default read arg0, arg2,
     * arg1, arg3, arg4, so their target receives obj, runnable, obj2, functionType, obj3.
     */
    public ComposableLambdaHolder(int i, FunctionType functionType, Object obj, Object obj2, Object obj3, Function0 runnable) {
        this.caseId = i;
        this.arg0 = obj;
        this.arg2 = runnable;
        this.arg1 = obj2;
        this.arg3 = functionType;
        this.arg4 = obj3;
    }

    /**
     * Matches case 1. That case passes modifier, state, Function2, provider and then the
     * Function0, so the callback is stored in arg2 even though it comes last.
     */
    public ComposableLambdaHolder(Modifier modifier, MutableState mutableState, Function2 function2, BasicTextContextMenuProvider basicTextContextMenuProvider, Function0 function0) {
        this.caseId = 1;
        this.arg0 = modifier;
        this.arg1 = mutableState;
        this.arg3 = function2;
        this.arg4 = basicTextContextMenuProvider;
        this.arg2 = function0;
    }

    /**
     * Fixes caseId 10; the Function1 goes to arg4 and the two States to arg1 and arg3 because case
     * 10 reads arg0, arg4, arg2, arg1, arg3, which reproduces this parameter order.
     */
    public ComposableLambdaHolder(CategoryViewModel arg0, Function1 arg1, Function0 arg2, State arg3, State arg4) {
        this.caseId = 10;
        this.arg0 = arg0;
        this.arg4 = arg1;
        this.arg2 = arg2;
        this.arg1 = arg3;
        this.arg3 = arg4;
    }

    /**
     * Generic form with caseId last: the first argument goes to arg2, the second to arg0 and the
     * third to arg1, while the fourth and fifth keep their slots. Cases 0, 2, 11 and 12 read arg2,
     * arg0, arg1, arg3, arg4, so their target gets the arguments in the order given here; other
     * cases see them permuted.
     */
    public ComposableLambdaHolder(Object arg0, Object arg1, Object arg2, Object arg3, Object arg4, int i) {
        this.caseId = i;
        this.arg2 = arg0;
        this.arg0 = arg1;
        this.arg1 = arg2;
        this.arg3 = arg3;
        this.arg4 = arg4;
    }

    /**
     * Fixes caseId 9; the List lands in arg2 and the State in arg1 so that case 9's reading order
     * arg2, arg0, arg3, arg4, arg1 yields list, scope, adapter, callback and state in this order.
     */
    public ComposableLambdaHolder(List arg0, ScreenScopeLambda arg1, FunctionAdapter arg2, Function1 arg3, State arg4) {
        this.caseId = 9;
        this.arg2 = arg0;
        this.arg0 = arg1;
        this.arg3 = arg2;
        this.arg4 = arg3;
        this.arg1 = arg4;
    }

    /**
     * Fixes caseId 6; selectedReason goes to arg3 and onDismiss to arg2 to match case 6, which
     * reads arg0, arg1, arg3, arg2, arg4.
     */
    public ComposableLambdaHolder(CommunityColors communityColors, List reportReasons, MutableState selectedReason, Function0 onDismiss, Function1 onReasonSelect) {
        this.caseId = 6;
        this.arg0 = communityColors;
        this.arg1 = reportReasons;
        this.arg3 = selectedReason;
        this.arg2 = onDismiss;
        this.arg4 = onReasonSelect;
    }

    /**
     * Fixes caseId 13; the Function0 goes to arg2 and the view model to arg0 because case 13 reads
     * arg2, arg1, arg0, arg3, arg4.
     */
    public ComposableLambdaHolder(Function0 arg0, State arg1, SnakeViewModel arg2, State arg3, State arg4) {
        this.caseId = 13;
        this.arg2 = arg0;
        this.arg1 = arg1;
        this.arg0 = arg2;
        this.arg3 = arg3;
        this.arg4 = arg4;
    }

    /**
     * Fixes caseId 3 and spreads the parameters over arg2, arg0, arg3, arg1 and arg4, the exact
     * order in which case 3 reads them.
     */
    public ComposableLambdaHolder(Function0 runnable, MyReviewsViewModel viewModel, AccountModuleColors reviewColors, State screenState, MutableState clearErrorCallback) {
        this.caseId = 3;
        this.arg2 = runnable;
        this.arg0 = viewModel;
        this.arg3 = reviewColors;
        this.arg1 = screenState;
        this.arg4 = clearErrorCallback;
    }
}
