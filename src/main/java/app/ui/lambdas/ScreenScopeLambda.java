/*
 * Routes three-argument calls, mostly composable content with a receiver scope, to one of thirty
 * targets picked by an integer case id. Each instance captures three values in final fields.
 * invoke passes those first, in field order except in branches 10 and 12, then appends its own
 * three arguments, which in most branches are the scope, the Composer and a boxed Integer. Branch
 * 3 forwards a Path, Size and LayoutDirection with no Composer, branch 23 takes a String where a
 * scope would be, and branch 11 calls a delivery handler instead of a composable. Any id outside 0
 * to 28 renders the message list body.
 */
package app.ui.lambdas;

import app.home.ui.ComposableScreens;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import app.ai.ZalrotorAiScreenKt;
import app.categories.PublicMenuViewKt;
import app.ui.categories.CategoryTopBarKt;
import app.coroutines.PayoutSettingsScreenKt;
import app.account.theme.AccountModuleColors;
import app.account.theme.CommunityColors;
import app.authentication.presentation.ForgotPasswordConfirmationScreenKt;
import app.selling.myProducts.MyProductsComposables;
import app.selling.myProducts.InventoryOverview;
import app.listing_screen.ui.ListingContextSheetKt;
import app.listing_screen.ui.ListingScreenKt;
import app.accounts.ui.UserContext;
import app.ui.team.TeamManagementScreenKt;
import app.technician.find.SpecializationPickerKt;
import app.category.ui.CategoryScreenKt;
import app.messages.ui.MessagesListScreenKt;
import app.selling.settings.SellerSettingsScreenKt;
import app.community.presentation.CommentThreadState;
import app.community.presentation.CommunityScreenKt;
import app.community.presentation.CommunityScreenState;
import app.community.presentation.CommunityThemeColors;
import app.community.presentation.CreatePostScreenKt;
import app.community.presentation.CreatePostState;
import productdetail.ProgressiveProductContentKt;
import coroutines2.ErrorInfo;
import delivery.DeliveryConstants;
import delivery.PendingDelivery;
import handlers.HandlerCalls;
import markers.Sentinel;
import retry.RetryState;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.lazy.grid.LazyGridItemScope;
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemScope;
import androidx.compose.material3.carousel.CarouselItemScopeImpl;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.geometry.Size;
import androidx.compose.ui.graphics.Path;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

import com.zalrotor.app.advancedFeatures.games_and_tools.tetries.TetrisViewModel;
import com.zalrotor.app.ai.ZalrotorAiViewModel;
import com.zalrotor.app.databaseRepositories.CategoryViewModel;
import com.zalrotor.app.databaseRepositories.product_repository.OfferUsageStats;
import com.zalrotor.app.home.home.ZalrotorViewModel;
import com.zalrotor.app.messages.presentation.MessageListViewModel;
import com.zalrotor.app.payment.data.model.WalletTransaction;
import com.zalrotor.app.payment.ui.payouts.PayoutSettingsViewModel;
import com.zalrotor.app.selling.data.TeamMember;
import com.zalrotor.app.selling.sellerSettings.SellerSettingsViewModel;
import com.zalrotor.app.selling.teamManangement.TeamManagementViewModel;
import com.zalrotor.app.subscription.SpecializationScreenKt;

import java.text.NumberFormat;
import java.util.List;

/**
 * Every field is final, so the target and the captured values are fixed for the life of each
 * instance.
 */
public final class ScreenScopeLambda implements Function3 {
    /**
     * Its type depends on caseId: a TetrisViewModel for 0, an Object[] for 13. In branch 11 it is
     * never cast and is only compared with the empty marker.
     */
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;
    /**
     * Values 0 to 28 have explicit cases. Any other value, negatives included, runs
     * messageListBody.
     */
    public final int caseId;

    /**
     * The case id comes first here and last in the other constructor. The callback is stored in
     * thirdArg, the slot from which branches 0, 10 and 12 read a Function0.
     */
    public ScreenScopeLambda(int input, Object first, Object second, Function0 callback) {
        this.caseId = input;
        this.firstArg = first;
        this.thirdArg = callback;
        this.secondArg = second;
    }

    /**
     * Stores the three values in parameter order with no casting, so type mismatches surface only
     * when invoke runs.
     */
    public ScreenScopeLambda(Object first, Object second, Object third, int input) {
        int caseNumber = input;
        this.caseId = caseNumber;
        this.firstArg = first;
        this.secondArg = second;
        this.thirdArg = third;
    }

    /**
     * Apart from branches 3 and 11, second becomes the Composer and third is cast to Integer and
     * forwarded boxed without unboxing, so a null third passes the cast as null.
     */
    @Override
    public final Object invoke(Object first, Object second, Object third) {
        Object messageListViewModel;
        Object state;
        switch (this.caseId) {
            case 0:
                state = this.firstArg;
                // The TetrisGameState comes from secondArg and the PaddingValues from invoke's
                // first argument.
                return TetrisScreensKt.gameBodyContent((TetrisViewModel) state, (TetrisGameState) this.secondArg, (Function0) thirdArg, 
                    (PaddingValues) first, (Composer) second, (Integer) third);
            case 1:
                return ComposableScreens.zalrotorHomeSection((String) this.firstArg, (Function1) this.secondArg, (MutableState) this.thirdArg,
                    (ColumnScope) first, (Composer) second, (Integer) third);
            case 2:
                return ComposableScreens.categoryGridLabel((String) this.firstArg, (Function1) this.secondArg, (Function0) this.thirdArg,
                    (LazyGridItemScope) first, (Composer) second, (Integer) third);
            case 3:
                return CarouselItemScopeImpl.a((CarouselItemScopeImpl) this.firstArg, (Shape) this.secondArg, (Density) this.thirdArg,
                    (Path) first, (Size) second, (LayoutDirection) third);
            case 4:
                return ZalrotorAiScreenKt.errorItem((String) this.firstArg, (ZalrotorAiViewModel) this.secondArg, (State) this.thirdArg,
                    (LazyItemScope) first, (Composer) second, (Integer) third);
            case 5:
                return PublicMenuViewKt.publicUniverseChipItem((MutableState) this.firstArg, (MutableState) this.secondArg, (ZalrotorViewModel) this.thirdArg,
                    (LazyItemScope) first, (Composer) second, (Integer) third);
            case 6:
                return CategoryTopBarKt.specializationDropdownContent((State) this.firstArg, (CategoryViewModel) this.secondArg, (MutableState) this.thirdArg,
                    (ColumnScope) first, (Composer) second, (Integer) third);
            case 7:
                return PayoutSettingsScreenKt.transactionRowSurface((AccountModuleColors) this.firstArg, (NumberFormat) this.secondArg, (WalletTransaction) this.thirdArg,
                    (AnimatedVisibilityScope) first, (Composer) second, (Integer) third);
            case 8:
                return PayoutSettingsScreenKt.payoutSettingsListItem((PayoutSettingsViewModel) this.firstArg, (AccountModuleColors) this.secondArg, (State) this.thirdArg,
                    (LazyItemScope) first, (Composer) second, (Integer) third);
            case 9:
                return SpecializationScreenKt.invokeSpecializationList((String) this.firstArg, (List) this.secondArg, (MutableState) this.thirdArg,
                    (PaddingValues) first, (Composer) second, (Integer) third);
            case 10:
                // thirdArg is passed before secondArg, so the Function0 must be stored third and
                // the State second.
                return ForgotPasswordConfirmationScreenKt.BoxWithConstraintsContent((String) this.firstArg, (Function0) this.thirdArg, (State) this.secondArg,
                    (BoxWithConstraintsScope) first, (Composer) second, (Integer) third);
            case 11: {
                PendingDelivery delivery = (PendingDelivery) this.secondArg;
                RetryState retryState = (RetryState) this.thirdArg;
                Throwable error = (Throwable) first;
                ErrorInfo errorInfo = (ErrorInfo) third;
                // The check is by reference against DeliveryConstants.EMPTY, so only that exact
                // instance is skipped. An equal but distinct object still reaches the handler.
                Sentinel empty = DeliveryConstants.EMPTY;
                Object value = this.firstArg;
                // Only a real value is handed to the handler, never the empty marker.
                if (value != empty) {
                    // delivery.handler and retryState.context are read only inside the check. A
                    // null delivery or retry state therefore throws NullPointerException only when
                    // the value is not the empty marker.
                    HandlerCalls.callHandler(delivery.handler, value, retryState.context);
                }
                // Returns kotlin.Unit.INSTANCE whether or not the handler ran.
                return kotlin.Unit.INSTANCE;
            }
            case 12:
                return MyProductsComposables.offerLimitSheet((OfferUsageStats) this.firstArg, (Function0) this.thirdArg, (Function0) this.secondArg,
                    (ColumnScope) first, (Composer) second, (Integer) third);
            case 13:
                return MyProductsComposables.internalFilterDropdownContent((Object[]) this.firstArg, (Function1) this.secondArg, (MutableState) this.thirdArg,
                    (ColumnScope) first, (Composer) second, (Integer) third);
            case 14:
                return MyProductsComposables.ProductListItem((MutableState) this.firstArg, (MutableState) this.secondArg, (MutableState) this.thirdArg,
                    (LazyItemScope) first, (Composer) second, (Integer) third);
            case 15:
                return MyProductsComposables.inventoryOverviewItem((InventoryOverview) this.firstArg, (State) this.secondArg, (State) this.thirdArg,
                    (LazyItemScope) first, (Composer) second, (Integer) third);
            case 16:
                return ProgressiveProductContentKt.SimilarProductsSlot((AccountModuleColors) this.firstArg, (State) this.secondArg, (Function1) this.thirdArg,
                    (AnimatedVisibilityScope) first, (Composer) second, (Integer) third);
            case 17:
                return CommunityScreenKt.commentsBottomSheetContent((CommentThreadState) this.firstArg, (CommunityThemeColors) this.secondArg, (Function0) this.thirdArg,
                    (AnimatedVisibilityScope) first, (Composer) second, (Integer) third);
            case 18:
                return CommunityScreenKt.headerContent((CommunityScreenState) this.firstArg, (CommunityThemeColors) this.secondArg, (Function1) this.thirdArg,
                    (AnimatedVisibilityScope) first, (Composer) second, (Integer) third);
            case 19:
                return CommunityScreenKt.postList((CommunityScreenState) this.firstArg, (List) this.secondArg, (CommunityThemeColors) this.thirdArg,
                    (LazyItemScope) first, (Composer) second, (Integer) third);
            case 20:
                return CreatePostScreenKt.CreatePostScreenAnimatedContent((CreatePostState) this.firstArg, (Function1) this.secondArg, (CommunityColors) this.thirdArg,
                    (AnimatedVisibilityScope) first, (Composer) second, (Integer) third);
            case 21:
                return SellerSettingsScreenKt.sellerSettingsScreenContent((Function1) this.firstArg, (SellerSettingsViewModel) this.secondArg, (State) this.thirdArg,
                    (PaddingValues) first, (Composer) second, (Integer) third);
            case 22:
                return ListingContextSheetKt.audienceSection((UserContext) this.firstArg, (MutableState) this.secondArg, (MutableState) this.thirdArg,
                    (LazyItemScope) first, (Composer) second, (Integer) third);
            case 23:
                return ListingScreenKt.renderUsageStatus((State) this.firstArg, (State) this.secondArg, (State) this.thirdArg, (String) first,
                    (Composer) second, (Integer) third);
            case 24:
                return TeamManagementScreenKt.screenBodyContent((State) this.firstArg, (TeamManagementViewModel) this.secondArg, (Function1) this.thirdArg,
                    (PaddingValues) first, (Composer) second, (Integer) third);
            case 25:
                return TeamManagementScreenKt.teamMemberCardContent((TeamMember) this.firstArg, (MutableState) this.secondArg, (Function0) this.thirdArg,
                    (ColumnScope) first, (Composer) second, (Integer) third);
            case 26:
                return SpecializationPickerKt.pickerBodyContent((List) this.firstArg, (Function1) this.secondArg, (String) this.thirdArg,
                    (PaddingValues) first, (Composer) second, (Integer) third);
            case 27:
                return CategoryScreenKt.modernCategoryStaggeredHeader((Function1) this.firstArg, (String) this.secondArg, (State) this.thirdArg,
                    (LazyStaggeredGridItemScope) first, (Composer) second, (Integer) third);
            case 28:
                return CategoryScreenKt.compactSubcategoryFilters((String) this.firstArg, (Function1) this.secondArg, (AccountModuleColors) this.thirdArg,
                    (LazyItemScope) first, (Composer) second, (Integer) third);
            default:
                messageListViewModel = this.firstArg;
                return MessagesListScreenKt.messageListBody((MessageListViewModel) messageListViewModel, (Function1) this.secondArg, (State) this.thirdArg,
                    (PaddingValues) first, (Composer) second, (Integer) third);
        }
    }

}
