package com.zalrotor.app.notification.repository;

import app.composables.bridge.ResultBox;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Helper continuation to capture the Continuation passed to deleteNotification
public final class NotificationFetchContinuation extends ContinuationImpl {
    public int label;
    public final NotificationRepositoryImpl repository;
    public Object result;

    public NotificationFetchContinuation(NotificationRepositoryImpl repository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit flags this object as a resumption of deleteNotification, not a new call.
        this.label |= Integer.MIN_VALUE;
        Object deleteNotification = repository.deleteNotification(0L, this);
        // The suspension marker must pass up untouched. Only a completed value is wrapped in
        // Result.
        if (deleteNotification == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return deleteNotification;
        }
        return ResultBox.box(deleteNotification);
    }
}
