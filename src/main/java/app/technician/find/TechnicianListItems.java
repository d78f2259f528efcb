/*
 * Item content for a lazy list of technicians. Given a position, it draws a card for that
 * technician, and the card's click forwards to the view model's contact handler. The click
 * callback is remembered in the composition and rebuilt only when the view model instance or the
 * technician changes, so unchanged items keep the same callback object. The typed invoke does the
 * work; the untyped invoke is the Function4 entry point that unboxes its arguments.
 */
package app.technician.find;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.zalrotor.app.technician.FindTechnicianViewModel;
import com.zalrotor.app.technician.TechnicianPro;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;

import kotlin.Unit;

import java.util.List;

public final class TechnicianListItems implements Function4 {

    public TechnicianListItems(List list, FindTechnicianViewModel findTechnicianViewModel) {
        this.technicians = list;
        this.viewModel = findTechnicianViewModel;
    }

    public final List technicians;
    public final FindTechnicianViewModel viewModel;

    @Composable
    public final void invoke(LazyItemScope lazyItemScope, int index, Composer composer, int changed) {
        int dirty;
        // When the caller leaves bits 1–2 (mask 6) unset, the composer is asked whether the scope
        // changed, recording 4 for changed or 2 for unchanged.
        if ((changed & 6) == 0) {
            dirty = changed | (composer.changed(lazyItemScope) ? 4 : 2);
        } else {
            dirty = changed;
        }
        // The index uses bits 4–5 (mask 48) the same way: 32 means changed and 16 means unchanged.
        if ((changed & 48) == 0) {
            dirty |= composer.changed(index) ? 32 : 16;
        }
        // (dirty & 147) == 146 means every tracked argument was reported unchanged, so the item is
        // skipped.
        if (!composer.shouldExecute((dirty & 147) != 146, dirty & 1)) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(802480018, dirty, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)");
        }
        // The index must be valid for the list; an out-of-range index throws from List.get.
        TechnicianPro technicianPro = (TechnicianPro) this.technicians.get(index);
        composer.startReplaceGroup(-1364701787);
        FindTechnicianViewModel findTechnicianViewModel = this.viewModel;
        // A bitwise or is used so that both changed checks always run and record their state, even
        // when the first one is already true.
        boolean changedInstance = composer.changedInstance(findTechnicianViewModel) | composer.changed(technicianPro);
        Object rememberedValue = composer.rememberedValue();
        if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
            rememberedValue = new ContactClickAction(findTechnicianViewModel, technicianPro);
            composer.updateRememberedValue(rememberedValue);
        }
        // The card receives the remembered callback, so an unchanged item passes the same object
        // on every recomposition.
        FindTechnicianScreenKtKt.TechnicianProCard(technicianPro, (Function0) rememberedValue, composer, 0);
        composer.endReplaceGroup();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public final Object invoke(Object scope, Object index, Object composer, Object changed) {
        invoke((LazyItemScope) scope, ((Number) index).intValue(), (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
