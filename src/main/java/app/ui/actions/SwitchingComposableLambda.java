/*
 * Composable lambda that sends each invocation to one of thirty static content functions, chosen
 * by the id fixed at construction. The receiver is cast to the scope that the chosen function
 * expects: a LazyItemScope, a RowScope, an AnimatedVisibilityScope or a Boolean. The composer and
 * the boxed changed flags are passed through unchanged. The instance holds no other state, so one
 * lambda class can serve many screens.
 */
package app.ui.actions;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;

import app.auth.session.WelcomeScreenSingletons;

import app.ordermanagement.OrderManagementComposables;

import app.search.ui.SearchScreenComposables;

import app.selling.myProducts.ComposableSingletons;

import kotlin.jvm.functions.Function3;

import io.github.jan.supabase.compose.auth.ui.email.ComposableSingletons$EmailFieldKt;

import productdetail.SingleProductsViewSingletons;

public final class SwitchingComposableLambda implements Function3 {
    public final int id;

    /**
     * The id is never checked against a range. Any value not matched by a case falls through to
     * the default branch.
     */
    public SwitchingComposableLambda(int i) {
        this.id = i;
    }

    @Override
    public final Object invoke(Object receiver, Object composer, Object changedStateFlags) {
        // Each case casts the receiver itself, so pairing an id with the wrong scope throws
        // ClassCastException. For example, id 6 given a RowScope fails its AnimatedVisibilityScope
        // cast. A changed-flags argument that is not an Integer fails in every case.
        switch (this.id) {
            // Ids 0 to 2 render chat-session list items and need a LazyItemScope receiver.
            case 0:
                return ChatSessionViewScreenComposables.middleItemContent((LazyItemScope) receiver, (Composer) composer, ((Integer) changedStateFlags).intValue());
            case 1:
                return ChatSessionViewScreenComposables.trailingItemContent((LazyItemScope) receiver, (Composer) composer, ((Integer) changedStateFlags).intValue());
            case 2:
                return ChatSessionViewScreenComposables.leadingItemContent((LazyItemScope) receiver, (Composer) composer, ((Integer) changedStateFlags).intValue());
            // Ids 3 and 4 render welcome-screen row actions and need a RowScope receiver.
            case 3:
                return WelcomeScreenSingletons.secondaryActionContent((RowScope) receiver, (Composer) composer, ((Integer) changedStateFlags).intValue());
            case 4:
                return WelcomeScreenSingletons.primaryActionContent((RowScope) receiver, (Composer) composer, ((Integer) changedStateFlags).intValue());
            // Ids 5 to 10 belong to the search screen. Id 6 alone takes an
            // AnimatedVisibilityScope, and the rest take a LazyItemScope.
            case 5:
                return SearchScreenComposables.placeholderItemContent((LazyItemScope) receiver, (Composer) composer, ((Integer) changedStateFlags).intValue());
            case 6:
                return SearchScreenComposables.loadingIndicatorContent((AnimatedVisibilityScope) receiver, (Composer) composer, ((Integer) changedStateFlags).intValue());
            case 7:
                return SearchScreenComposables.peopleItemContent((LazyItemScope) receiver, (Composer) composer, ((Integer) changedStateFlags).intValue());
            case 8:
                return SearchScreenComposables.dividerItemContent((LazyItemScope) receiver, (Composer) composer, ((Integer) changedStateFlags).intValue());
            case 9:
                return SearchScreenComposables.discussionsItemContent((LazyItemScope) receiver, (Composer) composer, ((Integer) changedStateFlags).intValue());
            case 10:
                return SearchScreenComposables.recentSearchesHeaderContent((LazyItemScope) receiver, (Composer) composer, ((Integer) changedStateFlags).intValue());
            // Ids 11 to 19 go to the my-products singletons. Id 11 takes a LazyItemScope, id 15 an
            // AnimatedVisibilityScope and the others a RowScope.
            case 11:
                return ComposableSingletons.lazyItemPlaceholderContent((LazyItemScope) receiver, (Composer) composer, ((Integer) changedStateFlags).intValue());
            case 12:
                return ComposableSingletons.retryContent((RowScope) receiver, (Composer) composer, ((Integer) changedStateFlags).intValue());
            case 13:
                return ComposableSingletons.deleteButtonContent((RowScope) receiver, (Composer) composer, ((Integer) changedStateFlags).intValue());
            case 14:
                return ComposableSingletons.cancelContent((RowScope) receiver, (Composer) composer, ((Integer) changedStateFlags).intValue());
            case 15:
                return ComposableSingletons.progressIndicatorContent((AnimatedVisibilityScope) receiver, (Composer) composer, ((Integer) changedStateFlags).intValue());
            case 16:
                return ComposableSingletons.clearSearchContent((RowScope) receiver, (Composer) composer, ((Integer) changedStateFlags).intValue());
            case 17:
                return ComposableSingletons.showAllProductsContent((RowScope) receiver, (Composer) composer, ((Integer) changedStateFlags).intValue());
            case 18:
                return ComposableSingletons.upgradeNowContent((RowScope) receiver, (Composer) composer, ((Integer) changedStateFlags).intValue());
            case 19:
                return ComposableSingletons.maybeLaterContent((RowScope) receiver, (Composer) composer, ((Integer) changedStateFlags).intValue());
            // Ids 20 and 21 render the product detail's chat and call buttons inside a row.
            case 20:
                return SingleProductsViewSingletons.chatButtonContent((RowScope) receiver, (Composer) composer, ((Integer) changedStateFlags).intValue());
            case 21:
                return SingleProductsViewSingletons.callButtonContent((RowScope) receiver, (Composer) composer, ((Integer) changedStateFlags).intValue());
            // Ids 22 to 25 render order-management row actions.
            case 22:
                return OrderManagementComposables.submitIssueContent((RowScope) receiver, (Composer) composer, ((Integer) changedStateFlags).intValue());
            case 23:
                return OrderManagementComposables.cancelContent((RowScope) receiver, (Composer) composer, ((Integer) changedStateFlags).intValue());
            case 24:
                return OrderManagementComposables.reportIssueContent((RowScope) receiver, (Composer) composer, ((Integer) changedStateFlags).intValue());
            case 25:
                return OrderManagementComposables.alternateActionContent((RowScope) receiver, (Composer) composer, ((Integer) changedStateFlags).intValue());
            // Ids 26 to 28 and the default cast the receiver to Boolean, so a null receiver still
            // passes the cast, while any other type throws.
            case 26:
                return ComposableSingletons$EmailFieldKt.f((Boolean) receiver, (Composer) composer, ((Integer) changedStateFlags).intValue());
            case 27:
                return ComposableSingletons$EmailFieldKt.b((Boolean) receiver, (Composer) composer, ((Integer) changedStateFlags).intValue());
            case 28:
                return ComposableSingletons$EmailFieldKt.h((Boolean) receiver, (Composer) composer, ((Integer) changedStateFlags).intValue());
            // Any id of 29 or more, or a negative id, reaches g.
            default:
                return ComposableSingletons$EmailFieldKt.g((Boolean) receiver, (Composer) composer, ((Integer) changedStateFlags).intValue());
        }
    }
}
