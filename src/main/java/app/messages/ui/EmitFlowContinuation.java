/*
 * Resumable frame for FlowMapper.emit. On resume it saves the result, sets the sign bit of label
 * and re-enters emit with a null value and itself, returning whatever emit returns.
 */
package app.messages.ui;

import app.category.ui.FlowMapper;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitFlowContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final FlowMapper flowCollector;

    public EmitFlowContinuation(FlowMapper flowCollector, Continuation $completion) {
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
