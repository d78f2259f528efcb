/*
 * Flow collector that returns Unit for each emission without suspending or keeping anything. It
 * holds no state, so one shared instance is provided.
 */
package com.zalrotor.app.messages.data;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.Unit;

/** Collector that ignores every emitted value. */
public final class ChatNoOpCollector implements FlowCollector<Unit> {
    public static final ChatNoOpCollector instance = new ChatNoOpCollector();
    @Override public final Object emit(Unit p, Continuation<? super Unit> c) { return Unit.INSTANCE; }
}
