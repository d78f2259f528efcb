/*
 * Draws one entry of a lazy settings list. Each element of rows must be a Pair of a String label
 * and an ImageVector icon. invoke reads the pair at the given index and draws a
 * SettingsNavigationRow with that label and icon. The row's click action is a SettingsRowAction
 * built from the label and the shared onItemClick callback, and it is cached in the composer's
 * remembered slot. The boxed four-argument invoke unpacks its arguments for callers using
 * Function4.
 */
package app.accounts.ui;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

import java.util.List;

public final class SettingsRowItemContent implements Function4 {
    public final List rows;
    public final Function1 onItemClick;

    public SettingsRowItemContent(List rows, Function1 onItemClick) {
        this.rows = rows;
        this.onItemClick = onItemClick;
    }

    @Composable
    public final void invoke(LazyItemScope lazyItemScope, int i, Composer composer, int changed) {
        int $dirty;
        int $changed = changed;

        // If the caller's flags leave a slot empty, the composer is asked directly. The scope adds
        // 4 if changed and 2 if not; the index adds 32 or 16 the same way.
        if ((changed & 6) == 0) {
            $changed |= composer.changed(lazyItemScope) ? 4 : 2;
        }
        if ((changed & 48) == 0) {
            $changed |= composer.changed(i) ? 32 : 16;
        }
        $dirty = $changed;
        // (dirty & 147) == 146 means the scope and the index were both reported unchanged, bit 7
        // is set and bit 0 is clear. Only then is the group skipped.
        if (!composer.shouldExecute(($dirty & 147) != 146, $dirty & 1)) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(802480018, $dirty, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)");
            }
            
            // The element at i must be a Pair. A wrong element type or an index outside the list
            // throws.
            final Pair entry = (Pair) this.rows.get(i);
            composer.startReplaceGroup(1767284058);
            final String label = (String) entry.getFirst();
            final ImageVector icon = (ImageVector) entry.getSecond();
            // The cached action is keyed on the label and on onItemClick only. The icon goes
            // straight to the row, so a new icon alone does not rebuild the action.
            boolean invalid = composer.changed(label);
            final Function1 onItemClick = this.onItemClick;
            invalid |= composer.changed(onItemClick);
            Object it = composer.rememberedValue();
            if (invalid || it == Composer.Companion.getEmpty()) {
                // The action is rebuilt only when the label or the callback changes, or when
                // nothing has been remembered yet. Otherwise the row keeps receiving the same
                // Function0.
                it = new SettingsRowAction(label, onItemClick::invoke);
                composer.updateRememberedValue(it);
            }
            app.accounts.ui.ApplicationSettingsScreenKt.SettingsNavigationRow(label, icon, (Function0) it, null, composer, 0, 8);
            composer.endReplaceGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }

    @Override
    public final Object invoke(Object lazyItemScope, Object index, Object composer, Object changed) {
        invoke((LazyItemScope) lazyItemScope, ((Number) index).intValue(), (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
