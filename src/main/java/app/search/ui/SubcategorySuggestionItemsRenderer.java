/*
 * Renders one subcategory suggestion chip for each lazy-list item index. The boxed Function4 entry
 * unboxes its arguments into the typed invoke. That method derives change bits for the scope and
 * the index, then skips the item or reads suggestions[index]. Within a replace group it builds or
 * reuses a remembered SubcategorySuggestionClickAction keyed on the callback and the suggestion.
 * It shows the subcategory name with the filled Style icon through
 * SearchScreenKt.showCompactSuggestionChipDefault, the same chip call the category renderer uses.
 */
package app.search.ui;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.StyleKt;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.vector.ImageVector;

import com.zalrotor.app.search.SubcategorySuggestion;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

import java.util.List;

public final class SubcategorySuggestionItemsRenderer implements Function4 {
    public final List suggestions;
    public final Function1 onSubcategoryClick;

    /**
     * The list reference is stored as given, not copied.
     */
    public SubcategorySuggestionItemsRenderer(final List suggestions, final Function1 onSubcategoryClick) {
        this.suggestions = suggestions;
        this.onSubcategoryClick = onSubcategoryClick;
    }

    @Composable
    public final void invoke(final LazyItemScope items, final int index, final Composer composer, final int changed) {
        int dirty;
        // If the caller's bits 0x6 are zero, the composer decides: 4 when the scope changed, 2
        // when it did not.
        if ((changed & 0x6) == 0x0) {
            dirty = (composer.changed(items) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // The index is tracked in bits 0x30, with 32 for changed and 16 for unchanged.
        if ((changed & 0x30) == 0x0) {
            dirty |= (composer.changed(index) ? 32 : 16);
        }
        // Skip the item when neither the scope nor the index changed
        if (composer.shouldExecute((dirty & 0x93) != 0x92, dirty & 0x1)) {
            if (ComposerKt.isTraceInProgress()) {
                // Tracing runs only when enabled, and the matching traceEventEnd is guarded by the
                // same check.
                ComposerKt.traceEventStart(802480018, dirty, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)");
            }
            // An index outside the list makes List.get throw IndexOutOfBoundsException.
            final SubcategorySuggestion subcategorySuggestion = (SubcategorySuggestion)this.suggestions.get(index);
            // Opens a group with its own fixed key; it must be closed by endReplaceGroup before
            // returning.
            composer.startReplaceGroup(230327455);
            // The chip shows getSubcategoryName, not a generic name field.
            final String subcategoryName = subcategorySuggestion.getSubcategoryName();
            final ImageVector style = StyleKt.getStyle(Icons.INSTANCE.getDefault());
            final Function1 onSubcategoryClick = this.onSubcategoryClick;
            // Both changed calls run on every pass because | does not short-circuit.
            final boolean o = composer.changed(onSubcategoryClick) | composer.changed(subcategorySuggestion);
            Object rememberedValue = composer.rememberedValue();
            // A new click action is created on first composition, when the slot holds Empty, or
            // when the callback or the suggestion changed; otherwise the stored one is reused.
            if (o || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new SubcategorySuggestionClickAction(onSubcategoryClick, subcategorySuggestion);
                composer.updateRememberedValue(rememberedValue);
            }
            SearchScreenKt.showCompactSuggestionChipDefault(subcategoryName, style, (Function0)rememberedValue, composer);
            composer.endReplaceGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            return;
        }
        // With nothing to run, the composer skips to the end of this item's group and keeps its
        // earlier output.
        composer.skipToGroupEnd();
    }

    @Override
    public final Object invoke(final Object scope, final Object index, final Object composer, final Object changed) {
        // Casts and unboxes the raw arguments for the typed invoke, throwing ClassCastException on
        // a type mismatch, and returns Unit after it completes.
        invoke((LazyItemScope)scope, ((Number)index).intValue(), (Composer)composer, ((Number)changed).intValue());
        return Unit.INSTANCE;
    }
}
