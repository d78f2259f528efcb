/*
 * Item content for a lazy list of order items. The Function4 entry unboxes its arguments. The
 * composable body then uses the changed bits to decide whether to skip, looks up the item at the
 * index, remembers a click action bound to that item, and draws its card with the shared
 * formatter.
 */
package app.checkout.ui;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.zalrotor.app.order_checkout_tracking.data.OrderItemRequest;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

import java.text.NumberFormat;
import java.util.List;

public final class LazyOrderItemContent implements Function4 {
    public final List items;
    public final NumberFormat formatter;
    public final Function1 onClick;

    public LazyOrderItemContent(List items, NumberFormat formatter, Function1 onClick) {
        this.items = items;
        this.formatter = formatter;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object scope, Object index, Object composer, Object changed) {
        invoke((LazyItemScope) scope, ((Number) index).intValue(), (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    public final void invoke(LazyItemScope scope, int index, Composer composer, int changed) {
        int dirty;
        // When the caller leaves bits 6 at zero, the composer is asked about the scope: the result
        // is 4 if it changed and 2 if not. Otherwise the caller's bits are kept.
        if ((changed & 6) == 0) {
            dirty = (composer.changed(scope) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // The same check for the index in bits 48 gives 32 if it changed and 16 if not.
        if ((changed & 48) == 0) {
            dirty |= composer.changed(index) ? 32 : 16;
        }
        // Work is skipped only when dirty & 147 equals 146. Dirty 146 (bits 2, 16 and 128 set, bit
        // 1 clear) skips, while dirty 18 gives 18 and runs.
        if (!composer.shouldExecute((dirty & 147) != 146, dirty & 1)) {
            composer.skipToGroupEnd();
            return;
        }

        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(802480018, dirty, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)");
        }
        // Throws IndexOutOfBoundsException for an index past the end, so the list must hold at
        // least as many items as the lazy list was given.
        OrderItemRequest orderItem = (OrderItemRequest) this.items.get(index);
        composer.startReplaceGroup(1804511207);
        Function1 onClick = this.onClick;
        // Rebuild the click action only when the callback or the item changed.
        boolean invalid = composer.changed(onClick) | composer.changedInstance(orderItem);
        Object value = composer.rememberedValue();
        // An empty slot on first composition also forces creation, so each item gets its own
        // ActionThunk bound to its callback and item.
        if (invalid || value == Composer.Companion.getEmpty()) {
            value = new ActionThunk(0, onClick, orderItem);
            composer.updateRememberedValue(value);
        }
        Function0 action = (Function0) value;
        CheckoutScreenKt.orderItemCard(orderItem, this.formatter, action, composer);
        composer.endReplaceGroup();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
