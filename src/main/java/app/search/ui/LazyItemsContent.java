/*
 * Item body for a lazy list of suggestion strings: for each index it looks up the string and
 * renders it with SearchScreenKt.SuggestionItem, wiring a click callback that reports that string
 * to onItemClicked. The callback is remembered and rebuilt only when the callback or the string
 * changes.
 */
package app.search.ui;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

public final class LazyItemsContent implements Function4 {
    public final List<String> $suggestions;
    public final Function1<String, Unit> $onItemClicked;

    public LazyItemsContent(List<String> list, Function1<String, Unit> callback1) {
        this.$suggestions = list;
        this.$onItemClicked = callback1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        invoke((LazyItemScope) obj, ((Number) obj2).intValue(), (Composer) obj3, ((Number) obj4).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    public final void invoke(LazyItemScope scope, int index, Composer composer, int changed) {
        int dirty = changed;
        // When the caller left a parameter's bits unset, Composer.changed decides it, recording 4
        // or 2 for scope and 32 or 16 for index.
        if ((changed & 6) == 0) {
            dirty |= composer.changed(scope) ? 4 : 2;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.changed(index) ? 32 : 16;
        }
        // The body runs when the masked flags differ from 146 or shouldExecute otherwise demands
        // it; when skipped, skipToGroupEnd keeps the previous output.
        if (composer.shouldExecute((dirty & 147) != 146, dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(802480018, dirty, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)");
            }
            String suggestion = this.$suggestions.get(index);
            composer.startReplaceGroup(-1108095481);
            // A single | rather than || makes both changed calls run every time, keeping the
            // composer's slot reads in step.
            boolean invalid = composer.changed(this.$onItemClicked) | composer.changed(suggestion);
            Object value = composer.rememberedValue();
            // The empty sentinel means nothing was remembered yet, as on first composition.
            if (invalid || value == Composer.Companion.getEmpty()) {
                value = new ItemClickAction(this.$onItemClicked, suggestion, 0);
                composer.updateRememberedValue(value);
            }
            SearchScreenKt.SuggestionItem(suggestion, (Function0) value, composer);
            composer.endReplaceGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
    }
}
