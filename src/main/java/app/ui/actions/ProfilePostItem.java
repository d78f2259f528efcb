/*
 * Item-content lambda for a lazy list of profile posts. It looks up the summary at the given index
 * and renders CompactProfilePost. The click action is remembered and rebuilt only when the
 * callback or the summary changes.
 */
package app.ui.actions;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.zalrotor.app.community.domain.model.ProfilePostSummary;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

import kotlin.Unit;

import java.util.List;

public final class ProfilePostItem implements Function4 {
    public final List items;
    public final Function1 onItemClick;

    public ProfilePostItem(List items, Function1 onItemClick) {
        this.items = items;
        this.onItemClick = onItemClick;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // Bridges the generic Function4 call by unboxing the index and flags, then discards the
        // composable's void result.
        invoke((LazyItemScope) obj, ((Number) obj2).intValue(), (Composer) obj3, ((Number) obj4).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    public final void invoke(LazyItemScope lazyItemScope, int index, Composer composer, int $changed) {
        int $dirty;
        // Mask 6 is the scope argument's slot. If the caller sent no information, the composer is
        // asked, and 4 is recorded for changed or 2 for unchanged.
        if (($changed & 6) == 0) {
            $dirty = $changed | (composer.changed(lazyItemScope) ? 4 : 2);
        } else {
            $dirty = $changed;
        }
        // Mask 48 is the index slot, holding 32 for changed or 16 for unchanged.
        if (($changed & 48) == 0) {
            $dirty |= composer.changed(index) ? 32 : 16;
        }
        // The composer may skip only when the masked value is exactly 146: bits 2, 16 and 128 set
        // and bit 1 clear. For example, a changed index sets 32 instead of 16, so the item is
        // executed.
        if (!composer.shouldExecute(($dirty & 147) != 146, $dirty & 1)) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(802480018, $dirty, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)");
        }
        // An index outside the list makes List.get throw, so callers must pass the same list whose
        // size drives the lazy items.
        ProfilePostSummary profilePostSummary = (ProfilePostSummary) this.items.get(index);
        composer.startReplaceGroup(1585989422);
        Function1 onItemClick = this.onItemClick;
        // The non-short-circuit | makes both changed calls run, so the composer records both
        // inputs on every pass.
        boolean changed = composer.changed(onItemClick) | composer.changed(profilePostSummary);
        Object next = composer.rememberedValue();
        // A new action is built on first composition (an empty slot) or when either input differs.
        // Otherwise the remembered instance is reused, so CompactProfilePost gets a stable lambda.
        if (changed || next == Composer.Companion.getEmpty()) {
            next = new ProfilePostClickAction(onItemClick, profilePostSummary);
            composer.updateRememberedValue(next);
        }
        UserProfileScreenKt.CompactProfilePost(profilePostSummary, (Function0) next, composer, 0);
        composer.endReplaceGroup();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
