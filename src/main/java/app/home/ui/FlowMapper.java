/*
 * Produces a flow that, on each collect, collects the source's i flow with the downstream
 * collector wrapped in an adapter chosen by the class id. Id 0 uses TransformingCollector with
 * variant 3, and any other id uses MappingCollector with variant 2. Nothing is kept between
 * collections, so each collect starts a new upstream collection.
 */
package app.home.ui;

import app.flow.MappingCollector;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class FlowMapper implements Flow {
    // Selects which of the merged lambda bodies runs.
    public final int classId;
    public final ge.b1_2 upstream;

    public FlowMapper(ge.b1_2 source, int i) {
        this.classId = i;
        this.upstream = source;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        switch (this.classId) {
            case 0:
                Object collect = this.upstream.i.collect(new TransformingCollector(flowCollector, 3), continuation);
                // Follows the suspending-function convention: the COROUTINE_SUSPENDED marker is
                // passed up so the caller suspends, and any other completed result is reported as
                // Unit.
                return collect != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : collect;
            default:
                Object collect2 = this.upstream.i.collect(new MappingCollector(flowCollector, 2), continuation);
                return collect2 != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : collect2;
        }
    }
}
