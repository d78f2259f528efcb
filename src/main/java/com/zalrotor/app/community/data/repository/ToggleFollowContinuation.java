/*
 * Resumes CommunityRepositoryImpl.toggleFollow. invokeSuspend saves the incoming value, ORs the
 * sign bit into label and calls toggleFollow with null and this object.
 */
package com.zalrotor.app.community.data.repository;

public final class ToggleFollowContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    /**
     * Holds the resumed value so that toggleFollow can read it back through this continuation.
     */
    public Object result;
    public int label;
    public final CommunityRepositoryImpl repository;

    public ToggleFollowContinuation(CommunityRepositoryImpl repository, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the call as a resumption of a suspended invocation.
        this.label |= Integer.MIN_VALUE;
        Object follow = this.repository.toggleFollow(null, this);
        return follow == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? follow : app.composables.bridge.ResultBox.box(follow);
    }
}
