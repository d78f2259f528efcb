/*
 * Renders one row of a lazy list of location names. For the given index it takes the string from
 * the list, remembers a click action that pairs it with the selection callback, and draws it with
 * LocationScreens.unselectedLocationItem. The Object overload unboxes the index and flags, then
 * returns Unit.
 */
package app.location.compose;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;

import java.util.List;

import app.search.ui.ItemClickAction;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

public final class PrimaryItemContent implements Function4 {
    public final List $items;
    public final Function1 $onLocationSelected;

    public PrimaryItemContent(List list, Function1 function1) {
        this.$items = list;
        this.$onLocationSelected = function1;
    }

    @Composable
    public final void invoke(LazyItemScope lazyItemScope, final int i, Composer composer, int i2) {
        int i3;
        // If the caller left the scope's bits (6) unset, they are filled from composer.changed: 4
        // for changed, 2 for unchanged. Bits 48 do the same for the index, with 32 and 16.
        if ((i2 & 6) == 0) {
            i3 = i2 | (composer.changed(lazyItemScope) ? 4 : 2);
        } else {
            i3 = i2;
        }
        if ((i2 & 48) == 0) {
            i3 |= composer.changed(i) ? 32 : 16;
        }
        // 147 masks both 'unchanged' bits plus bit 128 and bit 0: with scope unchanged (2), index
        // unchanged (16) and 128 set, i3 & 147 is 146 and the row may be skipped.
        if (composer.shouldExecute((i3 & 147) != 146, i3 & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(802480018, i3, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)");
            }
            final String str = (String) this.$items.get(i);
            composer.startReplaceGroup(-1984778459);
            Function1 function1 = this.$onLocationSelected;
            // The non-short-circuit '|' makes both changed() calls run every time, keeping the
            // composer's recorded values aligned; the ItemClickAction is rebuilt only when the
            // callback or the name changes.
            boolean zChanged = composer.changed(function1) | composer.changed(str);
            Object objRememberedValue = composer.rememberedValue();
            if (zChanged || objRememberedValue == Composer.Companion.getEmpty()) {
                objRememberedValue = new ItemClickAction(function1, str, 1);
                composer.updateRememberedValue(objRememberedValue);
            }
            LocationScreens.unselectedLocationItem(str, (Function0) objRememberedValue, composer);
            composer.endReplaceGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return;
            }
            return;
        }
        composer.skipToGroupEnd();
    }

    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        invoke((LazyItemScope) obj, ((Number) obj2).intValue(), (Composer) obj3, ((Number) obj4).intValue());
        return Unit.INSTANCE;
    }
}
