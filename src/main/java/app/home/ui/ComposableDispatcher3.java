/*
 * Shared Function2 body that replays one of many composables without parameters. variant chooses
 * the target, changed is the flag word saved when the lambda was built, and invoke receives the
 * composer plus an integer from the caller. Most branches call the target with the composer and
 * return Unit. Four branches hand both integers to a target and return that target's own result.
 */
package app.home.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.zalrotor.app.recentlyViewed.RecentlyViewedScreenKt;
import com.zalrotor.app.savedItems.SavedItemsScreenKt;

import app.chat.TypingIndicatorKt;
import app.chips.ChipRowPlaceholderKt;
import app.obteTec.presentation.ObteTecComposables;
import app.filters.FilterMainScreen;
import app.memorygame.MemoryMatchGameKt;
import app.notification.ui.NotificationScreenKt;
import app.ordermanagement.OrderManagementKt;
import app.productgrid.image.ProductViewKt;
import app.search.ui.SearchScreenKt;
import app.selling.myProducts.MyProductsComposables;
import app.status.ActiveStatusTagKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableDispatcher3 implements Function2 {
    /**
     * Each value from 0 to 26 has its own case; every other value, negatives included, goes to the
     * default branch.
     */
    public final int variant;
    public final int changed;

    /**
     * changed comes first and variant second, the reverse of the order in which the fields are
     * declared.
     */
    public ComposableDispatcher3(int changed, int variant) {
        this.variant = variant;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int variant = this.variant;
        Composer composer = (Composer) p1;
        // Unboxing here throws NullPointerException on a null argument, even in branches that
        // never read the value.
        int passedFlags = ((Integer) p2).intValue();
        int changed = this.changed;
        switch (variant) {
            case 0:
                // The saved flags pass through unchanged here, and the same holds for variants 3,
                // 6, 8, 9, 21, 22, 25 and 26.
                HomeScreenKt.featuredSellersHeader(composer, changed);
                return Unit.INSTANCE;
            case 1:
                // OR-ing in bit 1 asks the callee to recompose instead of skipping, and
                // updateChangedFlags adjusts the remaining bits before the call. Variants 1, 5, 10
                // to 20, 23 and 24 use this form.
                TypingIndicatorKt.TypingIndicator(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            case 2:
                // Variants 2, 4, 7 and the default pass changed first and the invoke integer after
                // the composer, and they return the callee's value as is rather than Unit.
                return RecentlyViewedScreenKt.recentlyViewedSectionContent(changed, composer, passedFlags);
            case 3:
                RecentlyViewedScreenKt.recentlyViewedSection(composer, changed);
                return Unit.INSTANCE;
            case 4:
                return SavedItemsScreenKt.savedItemsContent(changed, composer, passedFlags);
            case 5:
                SavedItemsScreenKt.EmptySavedItemsState(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            case 6:
                SearchScreenKt.showEmptySearchResults(composer, changed);
                return Unit.INSTANCE;
            case 7:
                return MyProductsComposables.productDropdownMenuItem(changed, composer, passedFlags);
            case 8:
                OrderManagementKt.showEmptyState(composer, changed);
                return Unit.INSTANCE;
            case 9:
                ProductViewKt.outOfStockOverlay(composer, changed);
                return Unit.INSTANCE;
            case 10:
                ChipRowPlaceholderKt.ChipRowPlaceholder(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            case 11:
                rf.a_2.PreviewContextConfigurationEffect(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            case 12:
                ActiveStatusTagKt.ActiveStatusTag(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            case 13:
                FilterMainScreen.CustomerReviewsFilter(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            case 14:
                FilterMainScreen.PriceRangeFilter(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            case 15:
                FilterMainScreen.DiscountFilter(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            case 16:
                FilterMainScreen.CategoryFilter(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            case 17:
                FilterMainScreen.ColorFilterSection(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            case 18:
                FilterMainScreen.BrandFilter(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            case 19:
                FilterMainScreen.SizeFilter(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            case 20:
                FilterMainScreen.ApplyFilterButton(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            case 21:
                ObteTecComposables.initialStateDisplay(composer, changed);
                return Unit.INSTANCE;
            case 22:
                ObteTecComposables.emptyStateDisplay(composer, changed);
                return Unit.INSTANCE;
            case 23:
                MemoryMatchGameKt.MemoryMatchGame(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            case 24:
                NotificationScreenKt.EmptyState(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            case 25:
                NotificationScreenKt.notificationsShimmerView(composer, changed);
                return Unit.INSTANCE;
            case 26:
                NotificationScreenKt.notificationsListShimmer(composer, changed);
                return Unit.INSTANCE;
            // Reached for 27 and for any other value outside 0 to 26.
            default:
                return NotificationScreenKt.notificationsTopBarTitle(changed, composer, passedFlags);
        }
    }
}
