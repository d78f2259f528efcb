/*
 * Item-content lambda for a lazy list of profile products. It looks up the summary at the given
 * index and renders CompactProductCard with the click callback passed through unchanged, so
 * nothing is remembered per item.
 */
package app.ui.actions;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.zalrotor.app.community.domain.model.ProfileProductSummary;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

import kotlin.Unit;

import java.util.List;

public final class ProfileProductItem implements Function4 {
    public final List products;
    public final Function1 onItemClick;

    public ProfileProductItem(List products, Function1 onItemClick) {
        this.products = products;
        this.onItemClick = onItemClick;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // Unboxes the index and the changed flags from the generic call, then returns Unit.
        invoke((LazyItemScope) obj, ((Number) obj2).intValue(), (Composer) obj3, ((Number) obj4).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    public final void invoke(LazyItemScope lazyItemScope, int index, Composer composer, int $changed) {
        int $dirty;
        // Records the scope argument's status in bits 4 or 2 when the caller has not supplied it.
        if (($changed & 6) == 0) {
            $dirty = $changed | (composer.changed(lazyItemScope) ? 4 : 2);
        } else {
            $dirty = $changed;
        }
        if (($changed & 48) == 0) {
            $dirty |= composer.changed(index) ? 32 : 16;
        }
        // As in the post item, the body runs unless the masked flags equal exactly 146, meaning
        // the scope and index are both unchanged and the force bit is clear.
        if (!composer.shouldExecute(($dirty & 147) != 146, $dirty & 1)) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(802480018, $dirty, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)");
        }
        // List.get throws for an out-of-range index.
        ProfileProductSummary profileProductSummary = (ProfileProductSummary) this.products.get(index);
        composer.startReplaceGroup(2050062624);
        // onItemClick goes in as is, so the card depends directly on the identity of the caller's
        // callback.
        UserProfileScreenKt.CompactProductCard(profileProductSummary, this.onItemClick, composer, 0);
        composer.endReplaceGroup();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
