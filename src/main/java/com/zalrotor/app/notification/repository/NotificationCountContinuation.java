/*
 * Saves the coroutine state of markAsRead and, when resumed, calls markAsRead again with a null
 * argument and this object, whose flagged label marks the call as a resumption. A suspension
 * marker is passed straight through, and any finished value is wrapped by ResultBox.box.
 */
package com.zalrotor.app.notification.repository;

import app.composables.bridge.ResultBox;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Helper continuation to capture the Continuation passed to markAsRead
public final class NotificationCountContinuation extends ContinuationImpl {
    public int label;
    public final NotificationRepositoryImpl repository;
    public Object result;

    public NotificationCountContinuation(NotificationRepositoryImpl repository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object markAsRead = repository.markAsRead(null, this);
        // The marker must stay unwrapped so the caller sees that the work is still suspended.
        if (markAsRead == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return markAsRead;
        }
        return ResultBox.box(markAsRead);
    }
}
