/*
 * Keeps the state of SwitchingCollector.emit across suspensions: the label, the resumed value, and
 * slots for a collector and a pending count that this class itself never writes. On resume it
 * calls emit again with a null value and passes this object so emit can restore its progress.
 */
package com.zalrotor.app.notification.repository;

import app.home.ui.SwitchingCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlinx.coroutines.flow.FlowCollector;

// Helper continuation to capture the Continuation passed to emit
public final class NotificationFlowContinuation extends ContinuationImpl {
    public int label;
    public final SwitchingCollector flow;
    public FlowCollector collector;
    public Object result;
    public int pending;

    public NotificationFlowContinuation(SwitchingCollector flow, Continuation continuation) {
        super(continuation);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return flow.emit(null, this);
    }
}
