package com.zalrotor.app.authentication;

import com.zalrotor.app.authentication.model.ZalrotorUser;

// Continuation of UserRepositoryImpl.saveUser; the sign bit of label marks a resumed call.
public final class RepoECallContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public final UserRepositoryImpl this$0;
    public int label;
    /**
     * Slot on the frame for the user being saved while the call is suspended.
     */
    public ZalrotorUser user;

    public RepoECallContinuation(UserRepositoryImpl repository, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.this$0 = repository;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Setting the sign bit marks this frame as resumed; lower state bits are kept.
        this.label |= Integer.MIN_VALUE;
        Object value = this.this$0.saveUser(null, null, this);
        // A suspension marker passes through; any other result is wrapped in Result.
        return value == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? value : app.composables.bridge.ResultBox.box(value);
   }
}
