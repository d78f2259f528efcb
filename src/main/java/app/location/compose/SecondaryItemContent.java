/*
 * Same row renderer as for the primary list, but for the secondary location list. Each index's
 * string is shown through LocationScreens.unselectedLocationItem, with a remembered
 * ItemClickAction built with 2 instead of 1 as its last argument.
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

public final class SecondaryItemContent implements Function4 {
    public final List secondaryItems;
    public final Function1 secondaryItemsOnLocationSelected;

    public SecondaryItemContent(List secondaryItems, Function1 secondaryItemsOnLocationSelected) {
        this.secondaryItems = secondaryItems;
        this.secondaryItemsOnLocationSelected = secondaryItemsOnLocationSelected;
    }

    @Composable
    public final void invoke(LazyItemScope lazyItemScope, final int i, Composer composer, int i2) {
        int i3;
        if ((i2 & 6) == 0) {
            i3 = i2 | (composer.changed(lazyItemScope) ? 4 : 2);
        } else {
            i3 = i2;
        }
        if ((i2 & 48) == 0) {
            i3 |= composer.changed(i) ? 32 : 16;
        }
        // Skipping needs both parameters unchanged: for example, a changed index sets 32, so i3 &
        // 147 is no longer 146 and the row is composed again.
        if (composer.shouldExecute((i3 & 147) != 146, i3 & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(802480018, i3, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)");
            }
            // The cast assumes every entry is a String; an index outside secondaryItems makes
            // List.get throw.
            final String str = (String) this.secondaryItems.get(i);
            // Its own replace-group key keeps this row's remembered value apart from groups that
            // use other keys.
            composer.startReplaceGroup(-283346587);
            Function1 function1 = this.secondaryItemsOnLocationSelected;
            boolean zChanged = composer.changed(function1) | composer.changed(str);
            Object objRememberedValue = composer.rememberedValue();
            // A new action is made and stored only on first composition, when the remembered slot
            // is Empty, or after the callback or name changed; otherwise the stored action is
            // reused.
            if (zChanged || objRememberedValue == Composer.Companion.getEmpty()) {
                objRememberedValue = new ItemClickAction(function1, str, 2);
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
