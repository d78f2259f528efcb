/*
 * Dispatches on an int kind to one of eleven composables. Each receives the captured NeededColors,
 * the scope receiver, the composer and the change flags unboxed to an int. Both fields are final,
 * so every call on one instance renders the same branch with the same colors reference.
 */
package app.coroutines;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;

import app.account.theme.NeededColors;
import app.chart.SellerDashboardScreenKt;
import app.category.ui.CategoryScreenKt;
import kotlin.jvm.functions.Function3;
import app.priberex.ui.AddNeededPostScreenKt;
import app.priberex.ui.NeededScreenKt;
import app.selling.myProducts.MyProductsComposables;
import app.ui.team.TeamManagementScreenKt;

import com.zalrotor.app.order_checkout_tracking.order_history.OrderHistoryKt;
import com.zalrotor.app.recentlyViewed.RecentlyViewedScreenKt;
import com.zalrotor.app.savedItems.SavedItemsComposables;

/**
 * One Function3 shared by several screens. kind picks the composable to call, and each branch
 * receives screenState unchanged.
 */
public final class ScreenContentLambda2 implements Function3 {
    // Selects which screen content this lambda renders.
    public final int kind;
    public final NeededColors screenState;

    /**
     * Nothing checks the kind here, so any value outside 0 to 9 silently selects the default
     * branch.
     */
    public ScreenContentLambda2(NeededColors screenState, int kind) {
        this.kind = kind;
        this.screenState = screenState;
    }

    @Override
    public final Object invoke(Object receiver, Object composer, Object changed) {
        // Kinds 5 and 9 cast the receiver to LazyItemScope and every other branch casts it to
        // AnimatedVisibilityScope. Handing a branch the other scope type throws
        // ClassCastException.
        switch (kind) {
            case 0:
                // intValue unboxes changed, so a null changed throws NullPointerException in every
                // branch. ScreenComposables instead forwards the Integer boxed.
                return PayoutSettingsScreenKt.PayoutSettingsAnimatedItem(this.screenState, (AnimatedVisibilityScope) receiver, (Composer) composer, ((Integer) changed).intValue());
            case 1:
                return OrderHistoryKt.AnimatedSnackbarContent(this.screenState, (AnimatedVisibilityScope) receiver, (Composer) composer, ((Integer) changed).intValue());
            case 2:
                return RecentlyViewedScreenKt.loadingIndicator(this.screenState, (AnimatedVisibilityScope) receiver, (Composer) composer, ((Integer) changed).intValue());
            case 3:
                return SavedItemsComposables.savedItemsAnimatedContent(this.screenState, (AnimatedVisibilityScope) receiver, (Composer) composer, ((Integer) changed).intValue());
            case 4:
                return MyProductsComposables.ProductAnimatedContent(this.screenState, (AnimatedVisibilityScope) receiver, (Composer) composer, ((Integer) changed).intValue());
            case 5:
                return MyProductsComposables.myProductsListItem(this.screenState, (LazyItemScope) receiver, (Composer) composer, ((Integer) changed).intValue());
            case 6:
                return SellerDashboardScreenKt.loadingBarContent(this.screenState, (AnimatedVisibilityScope) receiver, (Composer) composer, ((Integer) changed).intValue());
            case 7:
                return TeamManagementScreenKt.linearProgressContent(this.screenState, (AnimatedVisibilityScope) receiver, (Composer) composer, ((Integer) changed).intValue());
            case 8:
                return CategoryScreenKt.categoryScreenAnimatedContent(this.screenState, (AnimatedVisibilityScope) receiver, (Composer) composer, ((Integer) changed).intValue());
            case 9:
                return AddNeededPostScreenKt.lazyItemContent(this.screenState, (LazyItemScope) receiver, (Composer) composer, ((Integer) changed).intValue());
            default:
                // The default branch also catches negative kinds.
                return NeededScreenKt.linearProgressContent(this.screenState, (AnimatedVisibilityScope) receiver, (Composer) composer, ((Integer) changed).intValue());
        }
    }
}
