/*
 * Holds the state of a suspended CommunityRepositoryImpl.getPost call. invokeSuspend records the
 * resumed value and calls getPost with null and this continuation.
 */
package com.zalrotor.app.community.data.repository;

public final class GetPostContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final CommunityRepositoryImpl repository;

    public GetPostContinuation(CommunityRepositoryImpl repository, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the call as a resumption of a suspended invocation.
        this.label |= Integer.MIN_VALUE;
        Object post = this.repository.getPost(null, this);
        // A real value from getPost is wrapped by ResultBox.box; COROUTINE_SUSPENDED goes back
        // unwrapped.
        return post == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? post : app.composables.bridge.ResultBox.box(post);
    }
}
