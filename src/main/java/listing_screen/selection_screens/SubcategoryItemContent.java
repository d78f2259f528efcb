/*
 * Composable item body for a lazy list of SubcategoryWithProductTypes, following the same pattern
 * as the category row. For the item at the given index it checks whether its subcategory id equals
 * that of the selected state, keeps a remembered SubcategorySelectionAction, and draws a
 * SelectionItemCard with the subcategory's name, image URL, selected flag and action. Constructor
 * arguments stay fixed for the life of the object. The scope and index come per call through the
 * generic invoke, which unboxes them and returns Unit.
 */
package listing_screen.selection_screens;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.State;

import com.zalrotor.app.database.data_classes.NavSubcategoryEntity;
import com.zalrotor.app.database.data_classes.SubcategoryWithProductTypes;
import com.zalrotor.app.listing_screen.listing_screen.ListingViewmodel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

public final class SubcategoryItemContent implements Function4 {
    public final List items;
    public final ListingViewmodel viewModel;
    public final Function1 onSelect;
    public final Function0 onSkip;
    public final State selectedState;

    public SubcategoryItemContent(List items, State selectedState, ListingViewmodel listingViewModel, Function1 onSelect, Function0 onSkip) {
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
        // For each parameter whose bits in $changed are zero, the composer is asked; 4 or 32 means
        // it changed, 2 or 16 means it did not.
        if (($changed & 6) == 0) $dirty |= $composer.changed(items) ? 4 : 2;
        if (($changed & 48) == 0) $dirty |= $composer.changed(index) ? 32 : 16;
        // The row is drawn unless the composer reports it may be skipped; a skip goes to
        // skipToGroupEnd and leaves the previous card in place.
        if ($composer.shouldExecute(($dirty & 147) != 146, $dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(802480018, $dirty, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)");
            }

            SubcategoryWithProductTypes subcategory = (SubcategoryWithProductTypes) this.items.get(index);
            // This replace group, with its own key, holds the row's remembered action in the
            // composer's slots and must be closed by endReplaceGroup before the method returns.
            $composer.startReplaceGroup(-1650518112);
            String name = subcategory.getSubcategory().getName();
            String image = subcategory.getSubcategory().getImageUrl();
            SubcategoryWithProductTypes selected = (SubcategoryWithProductTypes) this.selectedState.getValue();
            boolean isSelected = false;
            if (selected != null) {
                NavSubcategoryEntity selectedSubcategory = selected.getSubcategory();
                // The match is by subcategory id. A null selected state or a null selected
                // subcategory leaves isSelected false, so no row is highlighted.
                if (selectedSubcategory != null && selectedSubcategory.getId() == subcategory.getSubcategory().getId()) {
                    isSelected = true;
                }
            }

            ListingViewmodel viewModel = this.viewModel;
            // Any change to the view model, the subcategory, onSelect or onSkip forces a new
            // action. The plain | runs every changed call, so the composer's slot reads keep the
            // same order on each pass.
            boolean invalid = $composer.changedInstance(viewModel) | $composer.changedInstance(subcategory);
            Function1 onSelect = this.onSelect;
            invalid |= $composer.changed(onSelect);
            Function0 onSkip = this.onSkip;
            invalid |= $composer.changed(onSkip);
            // Reuse the remembered click action unless one of its inputs changed.
            Object action = $composer.rememberedValue();
            // The Empty sentinel means nothing has been remembered yet, as on the first
            // composition of this row, so an action is created then too.
            if (invalid || action == Composer.Companion.getEmpty()) {
                action = new SubcategorySelectionAction(viewModel, subcategory, onSelect, onSkip);
                $composer.updateRememberedValue(action);
            }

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
        // Unboxes the index and flags before delegating; a non-Number index would throw
        // ClassCastException here.
        this.invoke((LazyItemScope) scope, ((Number) index).intValue(), (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
