/*
 * Wraps one of two OrderHistoryKt sections as a two-argument function that takes a Composer; the
 * filter, resources, event callback and stateFlags are captured at construction.
 */
package com.zalrotor.app.order_checkout_tracking.order_history;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import theme.ChipStyle;

public final class OrderHistoryContentLambda implements Function2 {

    public final int kind;
    public final OrderFilter callback;
    public final ChipStyle resources;
    public final Function1 onEvent;
    public final int stateFlags;

    /**
     * Parameter order chooses the kind: ChipStyle before Function1 gives kind 0, the empty-orders
     * section.
     */
    public OrderHistoryContentLambda(OrderFilter callback, ChipStyle resources,
                                     Function1 onEvent, int stateFlags) {
        this.kind = 0;
        this.callback = callback;
        this.resources = resources;
        this.onEvent = onEvent;
        this.stateFlags = stateFlags;
    }

    /**
     * Function1 before ChipStyle gives kind 1, the filter section; both orders fill the same
     * fields.
     */
    public OrderHistoryContentLambda(OrderFilter callback, Function1 onEvent,
                                     ChipStyle resources, int stateFlags) {
        this.kind = 1;
        this.callback = callback;
        this.onEvent = onEvent;
        this.resources = resources;
        this.stateFlags = stateFlags;
    }

    @Override
    public final Object invoke(Object var1, Object var2) {
        Composer composer = (Composer) var1;
        OrderFilter filter = this.callback;
        // The second argument is never read, and both branches return Unit; for example, kind 1
        // calls FilterSection(filter, resources, onEvent, composer, stateFlags).
        switch (kind) {
            case 0:
                OrderHistoryKt.EmptyOrdersSection(filter, resources, onEvent, composer, stateFlags);
                break;
            default:
                OrderHistoryKt.FilterSection(filter, resources, onEvent, composer, stateFlags);
                break;
        }
        return Unit.INSTANCE;
    }
}
