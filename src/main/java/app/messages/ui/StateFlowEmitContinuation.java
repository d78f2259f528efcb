/*
 * Continuation for FlowMapper.emit. On resume it stores the result, sets the sign bit of label,
 * re-enters emit with a null value and itself, and passes its return straight back.
 */
package app.messages.ui;

import app.category.ui.FlowMapper;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StateFlowEmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final FlowMapper flowCollector;

    public StateFlowEmitContinuation(FlowMapper flowCollector, Continuation $completion) {
        super($completion);
        this.flowCollector = flowCollector;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.flowCollector.emit(null, this);
    }
}
