/*
 * Renders one cell of a lazy grid of subcategories. invoke looks up the subcategory at the given
 * index, remembers a SubcategoryClickAction built from the category and the two callbacks, and
 * passes both to SubcategoryIconArrangement. The typed invoke holds the recomposition logic; the
 * Object overload unboxes its arguments and delegates to it.
 */
package app.home.ui;

import androidx.compose.foundation.lazy.grid.LazyGridItemScope;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.zalrotor.app.database.data_classes.SubcategoryWithProductTypes;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

import java.util.List;

public final class SubcategoryGridItem implements Function4 {
    public final List<SubcategoryWithProductTypes> subcategories;
    public final String category;
    public final Function0 onClick;
    public final Function1 onSelect;

    public SubcategoryGridItem(final List<SubcategoryWithProductTypes> $subcategories,
                        final String category, final Function0 onClick,
                        final Function1 onSelect) {
        subcategories = $subcategories;
        this.category = category;
        this.onClick = onClick;
        this.onSelect = onSelect;
    }

    @Composable
    public final void invoke(LazyGridItemScope $this$items, int index, Composer composer, int $changed) {
        int $dirty;
        // Bits under mask 6 describe the scope; when the caller left them unset, the scope is
        // compared and 4 (changed) or 2 (same) is recorded.
        if (($changed & 6) == 0) {
            $dirty = $changed | (composer.changed($this$items) ? 4 : 2);
        } else {
            $dirty = $changed;
        }
        // Bits under mask 48 do the same for index, recording 32 or 16.
        if (($changed & 48) == 0) {
            $dirty |= composer.changed(index) ? 32 : 16;
        }
        // The body is skipped only when the masked flags equal 146. For example, $changed 0 with
        // an unchanged scope and index gives 18, and 18 & 147 is 18, so the body still runs.
        if (composer.shouldExecute(($dirty & 147) != 146, $dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1117249557, $dirty, -1, "androidx.compose.foundation.lazy.grid.items.<anonymous> (LazyGridDsl.kt:539)");
            }

            // Throws if index is outside the list.
            SubcategoryWithProductTypes subcategory = subcategories.get(index);

            composer.startReplaceGroup(-1204981193);

            // The non-short-circuit | makes every changed call run each time, which keeps the
            // composer's remembered slots in step.
            boolean invalid = composer.changed(category) | composer.changed(onClick) | composer.changed(onSelect) | composer.changedInstance(subcategory);
            Object callback = composer.rememberedValue();
            // Rebuilds the callback when any input changed or nothing was remembered yet, so a
            // stale category or callback is never kept.
            if (invalid || callback == Composer.Companion.getEmpty()) {
                callback = new SubcategoryClickAction(category, onClick, onSelect, subcategory);
                composer.updateRememberedValue(callback);
            }
            // Call the SubcategoryIconArrangement composable with the subcategory and callback
            HomeScreenKt.SubcategoryIconArrangement(subcategory, (Function0) callback, composer, 0);
            composer.endReplaceGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return;
            }
            return;
        }
        composer.skipToGroupEnd();
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        invoke((LazyGridItemScope) obj, ((Number) obj2).intValue(), (Composer) obj3, ((Number) obj4).intValue());
        return Unit.INSTANCE;
    }
}
