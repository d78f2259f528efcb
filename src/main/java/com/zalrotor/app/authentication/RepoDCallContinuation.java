package com.zalrotor.app.authentication;

// Continuation of UserRepositoryImpl.getCachedUser; the sign bit of label marks a resumed call.
public final class RepoDCallContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public final UserRepositoryImpl this$0;
    public int label;

    public RepoDCallContinuation(UserRepositoryImpl repository, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.this$0 = repository;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Setting the sign bit marks this frame as resumed; the lower state bits are kept.
        this.label |= Integer.MIN_VALUE;
        // Unlike most sibling frames, the result goes back unwrapped, with no Result box.
        return this.this$0.getCachedUser(this);
    }
}
