/*
 * Wraps an upstream Flow so that collecting it sends each upstream value through a
 * ConversationMappingCollector. That collector is built around the downstream collector and the
 * chat repository. The index given at construction chooses the collector kind: 0 gives kind 0, and
 * every other value, negatives included, gives kind 1. A new collector object is made for each
 * collect call, so separate collections never share one wrapper.
 */
package com.zalrotor.app.messages.data;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.Unit;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

/** Flow that collects the upstream through a {@link ConversationMappingCollector} of the kind given by {@code index}. */
public final class ChatIndexedFlowMapper implements Flow {
    public final int index;
    public final Flow upstream;
    public final ChatRepositoryImpl repository;

    public ChatIndexedFlowMapper(Flow upstream, ChatRepositoryImpl repository, int index) {
        this.index = index;
        this.upstream = upstream;
        this.repository = repository;
    }

    @Override public final Object collect(FlowCollector collector, Continuation continuation) {
        // The two branches differ only in the kind number passed to the new collector.
        switch (this.index) {
            case 0: {
                ConversationMappingCollector conversationMappingCollector = new ConversationMappingCollector(collector, this.repository, 0);
                Object collect = this.upstream.collect(conversationMappingCollector, continuation);
                // When the upstream completes, collect returns Unit. When it suspends, the marker
                // goes back to the caller unchanged so the coroutine can resume later.
                if (collect != CoroutineSingletons.COROUTINE_SUSPENDED) return Unit.INSTANCE;
                return collect;
            }
            default: {
                ConversationMappingCollector conversationMappingCollector2 = new ConversationMappingCollector(collector, this.repository, 1);
                Object collect2 = this.upstream.collect(conversationMappingCollector2, continuation);
                if (collect2 != CoroutineSingletons.COROUTINE_SUSPENDED) return Unit.INSTANCE;
                return collect2;
            }
        }
    }
}
