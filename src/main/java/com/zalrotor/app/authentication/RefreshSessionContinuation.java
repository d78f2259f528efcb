package com.zalrotor.app.authentication;

// Continuation of UserRepositoryImpl.refreshSession; the sign bit of label marks a resumed call.
public final class RefreshSessionContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public final UserRepositoryImpl this$0;
    public int label;

    public RefreshSessionContinuation(UserRepositoryImpl repository, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.this$0 = repository;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Setting the sign bit marks this frame as resumed; the state number in the lower bits is
        // left intact.
        this.label |= Integer.MIN_VALUE;
        Object value = this.this$0.refreshSession(this);
        // A suspension marker is passed through as is; any other result is wrapped in Result.
        return value == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? value : app.composables.bridge.ResultBox.box(value);
   }
}
