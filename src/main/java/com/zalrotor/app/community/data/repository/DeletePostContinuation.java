/*
 * Keeps the state of a suspended CommunityRepositoryImpl.deletePost call. invokeSuspend stores the
 * resumed value and calls deletePost with a null argument and this continuation.
 */
package com.zalrotor.app.community.data.repository;

public final class DeletePostContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final CommunityRepositoryImpl repository;

    public DeletePostContinuation(CommunityRepositoryImpl repository, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        // The completion passed to the ContinuationImpl constructor is the caller's continuation,
        // which resumes once deletePost finishes.
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the call as a resumption of a suspended invocation.
        this.label |= Integer.MIN_VALUE;
        Object deletePost = this.repository.deletePost(null, this);
        return deletePost == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? deletePost : app.composables.bridge.ResultBox.box(deletePost);
    }
}
