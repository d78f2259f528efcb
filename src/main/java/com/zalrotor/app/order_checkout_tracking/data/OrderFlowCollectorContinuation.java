package com.zalrotor.app.order_checkout_tracking.data;

import app.home.ui.SwitchingCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation that resumes SwitchingCollector.emit.
 */
public final class OrderFlowCollectorContinuation extends ContinuationImpl {
    public Object result;
    /**
     * The sign bit is set on each resume; the lower bits are left unchanged.
     */
    public int label;
    /** Int value saved across suspension */
    public int savedIndex;
    /** Collector saved across suspension */
    public kotlinx.coroutines.flow.FlowCollector savedCollector;
    /** Collector whose emit this continuation resumes */
    public final SwitchingCollector flow;

    public OrderFlowCollectorContinuation(SwitchingCollector switchingCollector, Continuation continuation) {
        super(continuation);
        this.flow = switchingCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Unlike the order continuations, the emit result is returned directly without a
        // kotlin.Result wrapper, including COROUTINE_SUSPENDED.
        return this.flow.emit(null, this);
    }
}
