/*
 * Suspension state for CommunityRepositoryImpl.getMyPosts. invokeSuspend saves the resumed value,
 * ORs Integer.MIN_VALUE into label and re-enters getMyPosts.
 */
package com.zalrotor.app.community.data.repository;

public final class GetMyPostsContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final CommunityRepositoryImpl repository;

    public GetMyPostsContinuation(CommunityRepositoryImpl repository, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the call as a resumption of a suspended invocation.
        this.label |= Integer.MIN_VALUE;
        // Both int parameters are given 0 here; getMyPosts receives this continuation as its third
        // argument.
        Object myPosts = this.repository.getMyPosts(0, 0, this);
        return myPosts == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? myPosts : app.composables.bridge.ResultBox.box(myPosts);
    }
}
