/*
 * Resumes CommunityRepositoryImpl.getCommunityPosts. invokeSuspend stores the incoming value,
 * flags the label and calls getCommunityPosts again, passing this object as the continuation.
 */
package com.zalrotor.app.community.data.repository;

public final class GetCommunityPostsContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final CommunityRepositoryImpl repository;

    public GetCommunityPostsContinuation(CommunityRepositoryImpl repository, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the call as a resumption of a suspended invocation.
        this.label |= Integer.MIN_VALUE;
        // The two leading ints are passed as 0 and the four following references as null; this
        // continuation is the seventh argument.
        Object communityPosts = this.repository.getCommunityPosts(0, 0, null, null, null, null, this);
        return communityPosts == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? communityPosts : app.composables.bridge.ResultBox.box(communityPosts);
    }
}
