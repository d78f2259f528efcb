/*
 * Holds the suspended state of MessageRemoteMediator.load between suspension points: the label,
 * the saved refresh flag and paging state, and the value the coroutine resumed with. On resume it
 * re-enters load with null arguments, so load must take its inputs from this object.
 */
package com.zalrotor.app.messages.data.messageRemoteMediator;

import androidx.paging.PagingState;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Helper continuation to capture the Continuation passed to load
public final class MessageRemoteMediatorContinuation extends ContinuationImpl {
    public boolean isRefreshing;
    public int label;

    public final MessageRemoteMediator mediator;
    public Object result;
    public PagingState state;

    public MessageRemoteMediatorContinuation(MessageRemoteMediator mediator, ContinuationImpl continuation) {
        super(continuation);
        this.mediator = mediator;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit tells load that this is a resumption rather than a new call.
        this.label |= Integer.MIN_VALUE;
        return mediator.load(null, null, this);
    }
}
