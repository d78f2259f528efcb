/*
 * Composable item body for a lazy list of CategoryWithSubcategories. For the item at the given
 * index it checks whether that category matches the one in the selected state, keeps a
 * CategorySelectionAction remembered in the composition, and draws a SelectionItemCard with the
 * category's name, image URL, selected flag and that action. The list, view model, callbacks and
 * selected state are fixed at construction. Only the scope and index arrive per call, through the
 * generic invoke, which unboxes them.
 */
package listing_screen.selection_screens;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.State;

import com.zalrotor.app.database.data_classes.CategoryWithSubcategories;
import com.zalrotor.app.database.data_classes.NavCategoryEntity;
import com.zalrotor.app.listing_screen.listing_screen.ListingViewmodel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

public final class CategoryItemContent implements Function4 {
    public final List items;
    public final ListingViewmodel viewModel;
    public final Function1 onSelect;
    public final Function0 onSkip;
    public final State selectedState;

    public CategoryItemContent(List items, State selectedState, ListingViewmodel listingViewModel, Function1 onSelect, Function0 onSkip) {
        this.items = items;
        this.viewModel = listingViewModel;
        this.onSelect = onSelect;
        this.onSkip = onSkip;
        this.selectedState = selectedState;
    }

    @Composable
    public final void invoke(LazyItemScope items, int index, Composer $composer, int $changed) {
        // Mark the parameters whose change state is not known yet.
        int $dirty = $changed;
        // $dirty starts from the caller's flags. When a parameter's bits in $changed are zero, the
        // composer is asked: 4 or 32 is added if the value changed, 2 or 16 if not.
        if (($changed & 6) == 0) $dirty |= $composer.changed(items) ? 4 : 2;
        if (($changed & 48) == 0) $dirty |= $composer.changed(index) ? 32 : 16;
        // The body runs unless the composer reports that it may be skipped. Skipping jumps to
        // skipToGroupEnd below, so the row keeps what it showed last time.
        if ($composer.shouldExecute(($dirty & 147) != 146, $dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(802480018, $dirty, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)");
            }

            // index is produced by the lazy list for a count of items.size() taken from this same
            // list, which is what keeps the get within range.
            CategoryWithSubcategories category = (CategoryWithSubcategories) this.items.get(index);
            $composer.startReplaceGroup(2111366242);
            String name = category.getCategory().getName();
            String image = category.getCategory().getImageUrl();
            // Selection is matched by category id, not by object identity. A null selection or a
            // null selected category leaves isSelected false, so no row is highlighted.
            CategoryWithSubcategories selected = (CategoryWithSubcategories) this.selectedState.getValue();
            boolean isSelected = false;
            if (selected != null) {
                NavCategoryEntity selectedCategory = selected.getCategory();
                if (selectedCategory != null && selectedCategory.getId() == category.getCategory().getId()) {
                    isSelected = true;
                }
            }

            ListingViewmodel viewModel = this.viewModel;
            // The action is rebuilt when the view model, the category, onSelect or onSkip differ
            // from the last composition. The non-short-circuit | makes every changed call run, so
            // the composer reads its slots in the same order each time.
            boolean invalid = $composer.changedInstance(viewModel) | $composer.changedInstance(category);
            Function1 onSelect = this.onSelect;
            invalid |= $composer.changed(onSelect);
            Function0 onSkip = this.onSkip;
            invalid |= $composer.changed(onSkip);
            // Reuse the remembered click action unless one of its inputs changed.
            Object action = $composer.rememberedValue();
            if (invalid || action == Composer.Companion.getEmpty()) {
                action = new CategorySelectionAction(viewModel, category, onSelect, onSkip);
                $composer.updateRememberedValue(action);
            }

            // The final 0 passes no known-change flags, so SelectionItemCard compares its own
            // arguments to decide whether to redraw.
            SelectionItemCardKt.SelectionItemCard(name, image, isSelected, (Function0) action, $composer, 0);
            $composer.endReplaceGroup();

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            return;
        }
        $composer.skipToGroupEnd();
    }

    @Override
    public final Object invoke(Object scope, Object index, Object composer, Object changed) {
        this.invoke((LazyItemScope) scope, ((Number) index).intValue(), (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
