/*
 * Adapts twenty-nine different two-argument composable calls to a single Function2 type, picked by
 * an integer case id fixed at construction. Each instance holds two captured values and a flags
 * integer. invoke casts its first argument to the Composer, unboxes its second, and sends the
 * captured values to the one screen or library function the case id selects. Branches 5 to 15 hand
 * back their callee's result, and all other branches return kotlin.Unit.INSTANCE. How the stored
 * flags are passed (unchanged, through updateChangedFlags, or beside the caller's integer) is
 * decided per branch, so a new case has to follow the call shape of the function it wraps.
 */
package app.ui.lambdas;

import app.checkout.ui.CheckoutScreenKt;
import app.coroutines.PayoutSettingsScreenKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.home.ui.ComposableScreens;
import app.account.theme.AccountModuleColors;
import app.reviews.screen.ReviewScreenKt;
import app.ui.actions.UserProfileScreenKt;
import app.reviews.writeReview.WriteReviewUiKt;
import app.selling.editproduct.EditProductScreenKt;
import app.chart.SellerDashboardScreenKt;
import app.community.presentation.CommunityScreenKt;
import app.community.presentation.CommunityThemeColors;
import productdetail.ProgressiveProductContentKt;

import android.net.Uri;

import androidx.compose.animation.core.Transition;
import androidx.compose.foundation.CanvasKt;
import androidx.compose.foundation.contextmenu.ContextMenuColors;
import androidx.compose.foundation.contextmenu.ContextMenuScope;
import androidx.compose.foundation.lazy.layout.LazyLayoutItemContentFactoryKt;
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider;
import androidx.compose.material3.adaptive.navigation.ThreePaneScaffoldNavigator;
import androidx.compose.material3.adaptive.navigation.ThreePaneScaffoldPredictiveBackHandler_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalContext;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.ComposableLambdaNImpl;
import androidx.compose.runtime.retain.LocalRetainedValuesStoreKt;
import androidx.compose.runtime.retain.RetainedValuesStore;
import androidx.compose.ui.Modifier;

import com.zalrotor.app.community.domain.model.ProfilePostSummary;
import com.zalrotor.app.community.domain.model.ProfileProductSummary;
import com.zalrotor.app.database.data_classes.SubcategoryWithProductTypes;
import com.zalrotor.app.home.data.CarouselItem;
import com.zalrotor.app.list_and_detail_screen.detail_screen.data.SimilarProduct;
import com.zalrotor.app.order_checkout_tracking.checkout.UserAddress;
import com.zalrotor.app.order_checkout_tracking.data.OrderTrackingEvent;
import com.zalrotor.app.order_checkout_tracking.order_history.OrderHistoryKt;
import com.zalrotor.app.payment.data.model.WalletTransaction;
import com.zalrotor.app.payment.ui.payouts.PayoutSettingsViewModel;
import com.zalrotor.app.recentlyViewed.RecentlyViewedScreenKt;
import com.zalrotor.app.savedItems.SavedProduct;
import com.zalrotor.app.selling.editProduct.EditProductViewModel;
import com.zalrotor.app.selling.productMetrics.ProductMetricsScreenKt;
import com.zalrotor.app.selling.productMetrics.ProductMetricsViewModel;
import com.zalrotor.app.selling.sellerDashboard.SellerDashboardViewModel;

import java.util.List;

/**
 * All four fields are final and set once by a constructor, so one instance replays the same call
 * with the same captured values every time invoke runs.
 */
public final class ScreenLambda2 implements Function2 {
    /**
     * Its expected type depends only on caseId: a RankState for 0, a Transition for 5, a
     * SellerDashboardViewModel for the default branch. A wrong type is not caught here and fails
     * only at invoke time with a ClassCastException.
     */
    public final Object firstArg;
    /**
     * Usually a callback or a colour holder. In branch 14 it is the ComposableLambdaNImpl, and in
     * branches 5, 8 and 13 it is forwarded as a plain Object with no cast at all.
     */
    public final Object secondArg;
    /**
     * Values 0 to 28 each have their own case. Every other value, negatives included, runs the
     * default SellerTabScreen call.
     */
    public final int caseId;
    /**
     * Forwarded as the flags argument of each target. Branches 1, 3, 17, 21, 26, 27 and the
     * default first OR in 1 and pass the result through updateChangedFlags, so a stored 4 goes in
     * as 5. The remaining branches forward it unchanged.
     */
    public final int changedFlags;

    /**
     * Fixes caseId at 17 without taking it as a parameter. The arguments arrive as onBack then
     * viewModel but are stored swapped, viewModel in firstArg and onBack in secondArg, because
     * branch 17 casts firstArg to PayoutSettingsViewModel and secondArg to Function0.
     */
    public ScreenLambda2(Function0 onBack, PayoutSettingsViewModel viewModel, int flags) {
        this.caseId = 17;
        this.secondArg = onBack;
        this.firstArg = viewModel;
        this.changedFlags = flags;
    }

    /**
     * General constructor with the flags placed between the two captured values and the case id
     * last. Nothing is checked here, so the caller must supply the types that the chosen case will
     * cast to.
     */
    public ScreenLambda2(Object first, int flags, Object second, int input) {
        int caseNumber = input;
        this.caseId = caseNumber;
        this.firstArg = first;
        this.changedFlags = flags;
        this.secondArg = second;
    }

    /**
     * Writes the same fields as the previous overload; only the parameter order differs, with both
     * captured values ahead of the flags.
     */
    public ScreenLambda2(Object first, Object second, int flags, int input) {
        int caseNumber = input;
        this.caseId = caseNumber;
        this.firstArg = first;
        this.secondArg = second;
        this.changedFlags = flags;
    }

    /**
     * p1 must be the Composer and p2 a boxed Integer. p2 is unboxed in every branch, even where
     * its value is dropped, so a null p2 throws NullPointerException before any target runs.
     */
    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.caseId) {
            case 0: {
                RankState rankState = (RankState) this.firstArg;
                Function0 onSignUpClick = (Function0) this.secondArg;
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                // The stored flags go through untouched here, whereas branch 1 below ORs the same
                // field with 1 first.
                LeaderboardScreenKt.rankStateSection(rankState, onSignUpClick, composer, this.changedFlags);
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                String font = (String) this.firstArg;
                TetrisPieceType pieceType = (TetrisPieceType) this.secondArg;
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                // With changedFlags 0 the value handed to updateChangedFlags is 1. The field
                // itself is never modified, so repeated invokes send the same value.
                TetrisScreensKt.SidePiecePreview(font, pieceType, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return kotlin.Unit.INSTANCE;
            }
            case 2: {
                CarouselItem carouselItem = (CarouselItem) this.firstArg;
                Function0 onClick = (Function0) this.secondArg;
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                // The Function0 click handler comes from secondArg, and the flags are passed as
                // stored.
                ComposableScreens.featuredProductGridCard(carouselItem, onClick, composer, this.changedFlags);
                return kotlin.Unit.INSTANCE;
            }
            case 3: {
                SubcategoryWithProductTypes subcategory = (SubcategoryWithProductTypes) this.firstArg;
                Function0 onIconClick = (Function0) this.secondArg;
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                // Same OR-with-1 and updateChangedFlags step as branch 1, applied to the
                // subcategory and its icon callback.
                ComposableScreens.SubcategoryIconArrangement(subcategory, onIconClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return kotlin.Unit.INSTANCE;
            }
            case 4: {
                UserAddress address = (UserAddress) this.firstArg;
                Function0 onEdit = (Function0) this.secondArg;
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                // Like branch 2, this pairs a data value with a Function0 and forwards the flags
                // raw.
                CheckoutScreenKt.addressRow(address, onEdit, composer, this.changedFlags);
                return kotlin.Unit.INSTANCE;
            }
            case 5: {
                // Only the Transition is cast. secondArg goes to the callee as an uncast Object,
                // so this branch accepts any captured second value.
                Transition transition = (Transition) this.firstArg;
                Composer composer = (Composer) p1;
                int intValue = ((Integer) p2).intValue();
                // Branches 5 to 15 pass both the stored flags and the caller's unboxed p2, and
                // return the callee's own result instead of kotlin.Unit.INSTANCE.
                return Transition.a(transition, this.secondArg, this.changedFlags, composer, intValue);
            }
            case 6: {
                Modifier it = (Modifier) this.firstArg;
                Function1 addCard = (Function1) this.secondArg;
                Composer composer = (Composer) p1;
                int intValue = ((Integer) p2).intValue();
                // Branches 5 to 15 pass the captured values, then the stored flags, then the
                // Composer and the caller's integer. Branches 8 and 14 are the exceptions, placing
                // the flags between the two captured values.
                return CanvasKt.c(it, addCard, this.changedFlags, composer, intValue);
            }
            case 7: {
                ContextMenuScope contextMenuScope = (ContextMenuScope) this.firstArg;
                ContextMenuColors contextMenuColors = (ContextMenuColors) this.secondArg;
                Composer composer = (Composer) p1;
                int intValue = ((Integer) p2).intValue();
                return ContextMenuScope.b(contextMenuScope, contextMenuColors, this.changedFlags, composer, intValue);
            }
            case 8: {
                LazyLayoutItemProvider provider = (LazyLayoutItemProvider) this.firstArg;
                Composer composer = (Composer) p1;
                int intValue = ((Integer) p2).intValue();
                // Here the flags sit before the uncast secondArg, so the callee's parameter order,
                // not the field order, decides where each value goes.
                return LazyLayoutItemContentFactoryKt.b(provider, this.changedFlags, this.secondArg, composer, intValue);
            }
            case 9: {
                ThreePaneScaffoldNavigator threePaneScaffoldNavigator = (ThreePaneScaffoldNavigator) this.firstArg;
                String stringArg = (String) this.secondArg;
                Composer composer = (Composer) p1;
                int intValue = ((Integer) p2).intValue();
                // The navigator is cast from firstArg and a String from secondArg. A null
                // secondArg still passes the String cast.
                return ThreePaneScaffoldPredictiveBackHandler_androidKt.a(threePaneScaffoldNavigator, stringArg, this.changedFlags, composer, intValue);
            }
            case 10: {
                ProvidedValue provided = (ProvidedValue) this.firstArg;
                Function2 content = (Function2) this.secondArg;
                Composer composer = (Composer) p1;
                int intValue = ((Integer) p2).intValue();
                // Branches 10, 11 and 12 all take a Function2 content from secondArg but differ in
                // firstArg: one ProvidedValue, an array of them, or a CompositionLocalContext.
                // They call CompositionLocalKt.a, c and b respectively, so the letter does not
                // follow case order.
                return CompositionLocalKt.a(provided, content, this.changedFlags, composer, intValue);
            }
            case 11: {
                ProvidedValue[] providedValues = (ProvidedValue[]) this.firstArg;
                Function2 content = (Function2) this.secondArg;
                Composer composer = (Composer) p1;
                int intValue = ((Integer) p2).intValue();
                return CompositionLocalKt.c(providedValues, content, this.changedFlags, composer, intValue);
            }
            case 12: {
                CompositionLocalContext compositionLocalContext = (CompositionLocalContext) this.firstArg;
                Function2 content = (Function2) this.secondArg;
                Composer composer = (Composer) p1;
                int intValue = ((Integer) p2).intValue();
                return CompositionLocalKt.b(compositionLocalContext, content, this.changedFlags, composer, intValue);
            }
            case 13: {
                ComposableLambdaImpl composableLambdaImpl = (ComposableLambdaImpl) this.firstArg;
                Composer composer = (Composer) p1;
                int intValue = ((Integer) p2).intValue();
                // The ComposableLambdaImpl is both the cast receiver value and the first argument
                // of its own static ComposableLambdaImpl.o, with secondArg passed uncast.
                return ComposableLambdaImpl.o(composableLambdaImpl, this.secondArg, this.changedFlags, composer, intValue);
            }
            case 14: {
                Object[] args = (Object[]) this.firstArg;
                ComposableLambdaNImpl composableLambdaNImpl = (ComposableLambdaNImpl) this.secondArg;
                Composer composer = (Composer) p1;
                int intValue = ((Integer) p2).intValue();
                // firstArg must be an actual Object[]. A List or other collection fails the cast.
                // The lambda from secondArg comes after the flags.
                return ComposableLambdaNImpl.a(args, this.changedFlags, composableLambdaNImpl, composer, intValue);
            }
            case 15: {
                RetainedValuesStore store = (RetainedValuesStore) this.firstArg;
                Function2 content = (Function2) this.secondArg;
                Composer composer = (Composer) p1;
                int intValue = ((Integer) p2).intValue();
                // Same content-wrapping shape as branches 10 to 12, with a RetainedValuesStore in
                // firstArg.
                return LocalRetainedValuesStoreKt.a(store, content, this.changedFlags, composer, intValue);
            }
            case 16: {
                WalletTransaction transaction = (WalletTransaction) this.firstArg;
                AccountModuleColors colors = (AccountModuleColors) this.secondArg;
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                // Branches 16, 18, 19 and 22 pair a data value with an AccountModuleColors from
                // secondArg and pass the flags unchanged.
                PayoutSettingsScreenKt.renderTransactionRow(transaction, colors, composer, this.changedFlags);
                return kotlin.Unit.INSTANCE;
            }
            case 17: {
                // secondArg is read as the callback and firstArg as the view model, matching the
                // swap done by the dedicated constructor. A case 17 built through the general
                // constructors therefore needs the view model first and onBack second.
                Function0 onBack = (Function0) this.secondArg;
                PayoutSettingsViewModel viewModel = (PayoutSettingsViewModel) this.firstArg;
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                PayoutSettingsScreenKt.PayoutSettingsScreen(onBack, viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return kotlin.Unit.INSTANCE;
            }
            case 18: {
                OrderTrackingEvent orderTrackingEvent = (OrderTrackingEvent) this.firstArg;
                AccountModuleColors accountColors = (AccountModuleColors) this.secondArg;
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                OrderHistoryKt.ShowTrackingEventRow(orderTrackingEvent, accountColors, composer, this.changedFlags);
                return kotlin.Unit.INSTANCE;
            }
            case 19: {
                // The List is cast only as a raw List, so its element type is not checked at this
                // point.
                List orders = (List) this.firstArg;
                AccountModuleColors ac = (AccountModuleColors) this.secondArg;
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                OrderHistoryKt.FloatingStatusIndicators(orders, ac, composer, this.changedFlags);
                return kotlin.Unit.INSTANCE;
            }
            case 20: {
                SavedProduct product = (SavedProduct) this.firstArg;
                Function0 onRetry = (Function0) this.secondArg;
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                // A SavedProduct with a Function0 callback, flags passed raw.
                RecentlyViewedScreenKt.showCard(product, onRetry, composer, this.changedFlags);
                return kotlin.Unit.INSTANCE;
            }
            case 21: {
                ProductMetricsViewModel viewModel = (ProductMetricsViewModel) this.firstArg;
                Function0 onBack = (Function0) this.secondArg;
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                // Branches 21 and 26 store the view model first and the back callback second, the
                // same field layout branch 17 ends up with.
                ProductMetricsScreenKt.ProductMetricsScreen(viewModel, onBack, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return kotlin.Unit.INSTANCE;
            }
            case 22: {
                String message = (String) this.firstArg;
                AccountModuleColors ac = (AccountModuleColors) this.secondArg;
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                ReviewScreenKt.showEmptyReviewsState(message, ac, composer, this.changedFlags);
                return kotlin.Unit.INSTANCE;
            }
            case 23: {
                ProfileProductSummary product = (ProfileProductSummary) this.firstArg;
                Function1 onProductClick = (Function1) this.secondArg;
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                // secondArg must be a Function1 here, while branch 24 beside it expects a
                // Function0. The wrong arity fails the cast at invoke time.
                UserProfileScreenKt.drawProductCard(product, onProductClick, composer, this.changedFlags);
                return kotlin.Unit.INSTANCE;
            }
            case 24: {
                ProfilePostSummary post = (ProfilePostSummary) this.firstArg;
                Function0 onSelected = (Function0) this.secondArg;
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                UserProfileScreenKt.drawProfilePost(post, onSelected, composer, this.changedFlags);
                return kotlin.Unit.INSTANCE;
            }
            case 25: {
                Uri photo = (Uri) this.firstArg;
                Function1 onAddPhotos = (Function1) this.secondArg;
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                // Pairs a Uri with a Function1, flags passed raw.
                WriteReviewUiKt.imagePickerButtonWrapper(photo, onAddPhotos, composer, this.changedFlags);
                return kotlin.Unit.INSTANCE;
            }
            case 26: {
                EditProductViewModel viewModel = (EditProductViewModel) this.firstArg;
                Function0 onBack = (Function0) this.secondArg;
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                EditProductScreenKt.EditProductScreen(viewModel, onBack, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return kotlin.Unit.INSTANCE;
            }
            case 27: {
                SimilarProduct product = (SimilarProduct) this.firstArg;
                Function0 onClick = (Function0) this.secondArg;
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                // Uses the OR-with-1 and updateChangedFlags form, unlike the other product-card
                // branches 20 and 23, which forward flags as stored.
                ProgressiveProductContentKt.SimilarProductListItem(product, onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return kotlin.Unit.INSTANCE;
            }
            case 28: {
                String text = (String) this.firstArg;
                CommunityThemeColors collex = (CommunityThemeColors) this.secondArg;
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                // A String with a CommunityThemeColors rather than an AccountModuleColors, flags
                // passed raw.
                CommunityScreenKt.showExpandablePostText(text, collex, composer, this.changedFlags);
                return kotlin.Unit.INSTANCE;
            }
            // Reached for any caseId not matched above. The casts expect a
            // SellerDashboardViewModel and a Function1, and any other captured types throw
            // ClassCastException.
            default: {
                SellerDashboardViewModel viewModel = (SellerDashboardViewModel) this.firstArg;
                Function1 onNavigate = (Function1) this.secondArg;
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                SellerDashboardScreenKt.SellerTabScreen(viewModel, onNavigate, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return kotlin.Unit.INSTANCE;
            }
        }
    }

}
