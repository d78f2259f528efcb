/*
 * Resumable frame for StateCollector.onConversationSummary. When resumed, it stores the incoming
 * result, flags label and calls that method again with a null value and itself, returning whatever
 * the method returns.
 */
package app.messages.ui;

import app.ui.lambdas.StateCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import com.zalrotor.app.messages.presentation.ConversationViewModel;

public final class ConversationEmitContinuation extends ContinuationImpl {
    public Object pending;
    public final StateCollector repository;
    public ConversationViewModel conversationViewModel;
    public int index;
    public Object result;
    public int label;

    public ConversationEmitContinuation(StateCollector repository, Continuation $completion) {
        super($completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Setting the sign bit of label marks the frame as resumed, which a suspend method reading
        // label can test in order to reuse this object.
        this.label |= Integer.MIN_VALUE;
        return this.repository.onConversationSummary(null, this);
    }
}
