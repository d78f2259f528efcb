/*
 * Item content for a lazy list of reviews: for each index it takes that review, remembers an edit
 * callback and a delete callback, and draws a compact review card. The Object-typed invoke unboxes
 * its arguments and calls the typed invoke. The typed invoke checks Compose change flags, skips
 * the item when allowed, and otherwise renders inside a replace group, marking the card for the
 * second tab when activeTab is 1.
 */
package app.reviews.screen;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.State;

import app.account.theme.AccountModuleColors;

import com.zalrotor.app.reviews.data.MyReview;
import com.zalrotor.app.reviews.presentation.MyReviewsViewModel;

import kotlin.Unit;

import kotlin.jvm.functions.Function4;

import java.util.List;

public final class ReviewItemRenderer implements Function4 {
    public final List<MyReview> $reviews;
    public final AccountModuleColors $tabs;
    public final MyReviewsViewModel $viewModel;
    public final State<MyReviewsUiState> $uiState;

    public ReviewItemRenderer(List<MyReview> list, MyReviewsViewModel myReviewsViewModel, AccountModuleColors accountModuleColors, State<MyReviewsUiState> state) {
        this.$reviews = list;
        this.$viewModel = myReviewsViewModel;
        this.$tabs = accountModuleColors;
        this.$uiState = state;
    }

    @Override
    public final Object invoke(Object scope, Object index, Object composer, Object changed) {
        invoke((LazyItemScope) scope, ((Number) index).intValue(), (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    public final void invoke(LazyItemScope lazyItemScope, int index, Composer composer, int changed) {
        int dirty;
        // Bits in mask 6 describe the scope. When the caller left them unset, the composer is
        // asked, which gives 4 for changed and 2 for unchanged.
        if ((changed & 6) == 0) {
            dirty = (composer.changed(lazyItemScope) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // The index works the same way in mask 48: 32 when changed, 16 when unchanged.
        if ((changed & 48) == 0) {
            dirty |= composer.changed(index) ? 32 : 16;
        }
        // The body is skipped only when dirty's bits in mask 147 equal exactly 146. With changed 0
        // and both inputs unchanged, dirty is 18, and 18 & 147 is 18, so the body still runs;
        // skipping also needs bit 128 to come from changed.
        if (composer.shouldExecute((dirty & 147) != 146, dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(802480018, dirty, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)");
            }
            // index must be within the bounds of the list, or get throws.
            MyReview myReview = (MyReview) this.$reviews.get(index);
            composer.startReplaceGroup(-1977693429);
            boolean isSecondTab = this.$uiState.getValue().activeTab == 1;
            MyReviewsViewModel myReviewsViewModel = this.$viewModel;
            boolean editChanged = composer.changedInstance(myReviewsViewModel) | composer.changed(myReview);
            // The two rememberedValue reads take consecutive slots, so the edit and delete blocks
            // must stay in this order.
            Object editAction = composer.rememberedValue();
            // A new callback is stored when the view model instance or the review has changed, or
            // when the slot is still empty.
            if (editChanged || editAction == Composer.Companion.getEmpty()) {
                editAction = new ReviewActionCallback(this.$viewModel, myReview, 0);
                composer.updateRememberedValue(editAction);
            }
            kotlin.jvm.functions.Function0 onEdit = (kotlin.jvm.functions.Function0) editAction;
            boolean deleteChanged = composer.changedInstance(myReviewsViewModel) | composer.changed(myReview);
            Object deleteAction = composer.rememberedValue();
            if (deleteChanged || deleteAction == Composer.Companion.getEmpty()) {
                deleteAction = new ReviewActionCallback(this.$viewModel, myReview, 1);
                composer.updateRememberedValue(deleteAction);
            }
            ReviewScreenKt.showCompactReviewCardDefault(myReview, isSecondTab, onEdit, (kotlin.jvm.functions.Function0) deleteAction, this.$tabs, composer);
            composer.endReplaceGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            return;
        }
        // Nothing changed that needs work, so the group's earlier content is kept.
        composer.skipToGroupEnd();
    }
}
