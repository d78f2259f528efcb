/*
 * Wraps a source flow so that collecting it pushes every value through an intermediate collector
 * before it reaches the downstream sink. For kinds 0 to 4 the intermediate is a
 * TransformingCollector, each kind with its own mode number, and for any other kind it is a
 * FlowMapper. Suspension passes straight through, so collecting this object suspends exactly when
 * the source does.
 */
package app.ai;

import app.category.ui.FlowMapper;

import app.home.ui.TaggedFlow;
import app.home.ui.TransformingCollector;

import coroutines2.SuspendHandle;

import streams.ValueStream;
import streams.ValueSink;

import kotlin.Unit;

import suspension.SuspendSignal;

public final class MappedFlow implements ValueStream {

    /**
     * Fixed at construction; it picks both the intermediate collector type and the mode number
     * passed to it.
     */
    public final int kind;
    public final TaggedFlow source;

    public MappedFlow(TaggedFlow it, int kind) {
        this.kind = kind;
        this.source = it;
    }

    @Override
    public final Object collect(ValueSink flowCollector, SuspendHandle continuation) {
        switch (kind) {
            case 0: {
                // A new wrapper is made on each collect, so two concurrent collections never share
                // an intermediate collector.
                Object result = source.collect(new TransformingCollector(flowCollector, 5), continuation);
                // COROUTINE_SUSPENDED is returned unchanged so the caller suspends as well. Any
                // other result means collection finished and is reported as Unit.
                return result == SuspendSignal.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            case 1: {
                Object result = source.collect(new TransformingCollector(flowCollector, 8), continuation);
                return result == SuspendSignal.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            case 2: {
                Object result = source.collect(new TransformingCollector(flowCollector, 13), continuation);
                return result == SuspendSignal.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            case 3: {
                Object result = source.collect(new TransformingCollector(flowCollector, 14), continuation);
                return result == SuspendSignal.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            case 4: {
                Object result = source.collect(new TransformingCollector(flowCollector, 15), continuation);
                return result == SuspendSignal.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            default: {
                // Every kind outside 0 to 4, negatives included, lands here.
                Object result = source.collect(new FlowMapper(flowCollector, 3), continuation);
                return result == SuspendSignal.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
        }
    }
}
