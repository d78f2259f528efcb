package com.zalrotor.app.authentication;

// Continuation of UserRepositoryImpl.fetchUserStatus; the sign bit of label marks a resumed call.
public final class RepoRCallContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public final UserRepositoryImpl this$0;
    public int label;
    public Object value;

    public RepoRCallContinuation(UserRepositoryImpl repository, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.this$0 = repository;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // Here the resumed value goes into value, not result, which this frame leaves unset.
        this.value = $result;
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.this$0.fetchUserStatus(this);
        // A suspension marker is passed through as is; any other outcome is wrapped in Result.
        return outcome == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? outcome : app.composables.bridge.ResultBox.box(outcome);
   }
}
