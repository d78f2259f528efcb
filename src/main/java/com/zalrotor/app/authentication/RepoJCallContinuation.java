package com.zalrotor.app.authentication;

// Continuation of UserRepositoryImpl.fetchUsers; the sign bit of label marks a resumed call.
public final class RepoJCallContinuation extends oa.c_2 {
    public Object result;
    public final UserRepositoryImpl this$0;
    public int label;

    public RepoJCallContinuation(UserRepositoryImpl repository, oa.c_2 completion) {
        super(completion);
        this.this$0 = repository;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Setting the sign bit marks this frame as resumed; the lower state bits are left intact.
        this.label |= Integer.MIN_VALUE;
        Object value = this.this$0.fetchUsers(this);
        // A suspension marker is passed through as is; any other result is wrapped in ha.m_2.
        return value == na.a_2.COROUTINE_SUSPENDED ? value : new ha.m_2(value);
   }
}
