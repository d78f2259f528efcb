/*
 * Renders one category suggestion chip for each lazy-list item index. The boxed Function4 entry
 * unboxes its arguments into the typed invoke. That method works out change bits for the scope and
 * the index, then either skips the item or reads suggestions[index]. Inside a replace group it
 * builds or reuses a remembered CategorySuggestionClickAction keyed on the callback and the
 * suggestion. It then hands the suggestion's name, the filled Category icon and that action to
 * SearchScreenKt.showCompactSuggestionChipDefault.
 */
package app.search.ui;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.CategoryKt;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.vector.ImageVector;

import com.zalrotor.app.search.CategorySuggestion;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

import java.util.List;

public final class CategorySuggestionItemsRenderer implements Function4 {
    public final List suggestions;
    public final Function1 onCategoryClick;

    /**
     * Keeps the caller's list itself rather than a copy, so a later change to that list shows in
     * later item calls.
     */
    public CategorySuggestionItemsRenderer(final List suggestions, final Function1 onCategoryClick) {
        this.suggestions = suggestions;
        this.onCategoryClick = onCategoryClick;
    }

    @Composable
    public final void invoke(final LazyItemScope items, final int index, final Composer composer, final int changed) {
        int dirty;
        // Bits 0x6 carry what the caller knows about the scope; when they are zero the composer is
        // asked, which adds 4 if the scope changed and 2 if not.
        if ((changed & 0x6) == 0x0) {
            dirty = (composer.changed(items) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Bits 0x30 play the same role for the index: 32 when it changed, 16 when not.
        if ((changed & 0x30) == 0x0) {
            dirty |= (composer.changed(index) ? 32 : 16);
        }
        // Skip the item when neither the scope nor the index changed
        if (composer.shouldExecute((dirty & 0x93) != 0x92, dirty & 0x1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(802480018, dirty, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)");
            }
            // index must lie inside the list, or List.get throws IndexOutOfBoundsException.
            final CategorySuggestion categorySuggestion = (CategorySuggestion)this.suggestions.get(index);
            // The fixed key opens a group, and endReplaceGroup must close it on this same path
            // before the method returns.
            composer.startReplaceGroup(-1031271284);
            final String name = categorySuggestion.getName();
            final ImageVector category = CategoryKt.getCategory(Icons.INSTANCE.getDefault());
            final Function1 onCategoryClick = this.onCategoryClick;
            // The plain | runs both changed calls on every pass, so the composer sees the same
            // sequence of checks each time.
            final boolean o = composer.changed(onCategoryClick) | composer.changed(categorySuggestion);
            Object rememberedValue = composer.rememberedValue();
            // Builds a new action on first composition, when the slot holds the Empty marker, or
            // when the callback or the suggestion changed; otherwise the stored instance is
            // reused.
            if (o || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new CategorySuggestionClickAction(onCategoryClick, categorySuggestion);
                composer.updateRememberedValue(rememberedValue);
            }
            SearchScreenKt.showCompactSuggestionChipDefault(name, category, (Function0)rememberedValue, composer);
            composer.endReplaceGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            return;
        }
        // When nothing is to run, the composer jumps past this item's group and keeps what it
        // emitted before.
        composer.skipToGroupEnd();
    }

    @Override
    public final Object invoke(final Object scope, final Object index, final Object composer, final Object changed) {
        invoke((LazyItemScope)scope, ((Number)index).intValue(), (Composer)composer, ((Number)changed).intValue());
        return Unit.INSTANCE;
    }
}
