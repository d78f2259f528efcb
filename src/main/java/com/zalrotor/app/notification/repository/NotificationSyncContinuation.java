package com.zalrotor.app.notification.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Helper continuation to capture the Continuation passed to loadIntervals
public final class NotificationSyncContinuation extends ContinuationImpl {
    public int label;
    public final NotificationRepositoryImpl repository;
    public Object result;

    public NotificationSyncContinuation(NotificationRepositoryImpl repository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this object as a resumption rather than a new call.
        this.label |= Integer.MIN_VALUE;
        // The captured repository reloads its intervals.
        return repository.loadIntervals(this);
    }
}
