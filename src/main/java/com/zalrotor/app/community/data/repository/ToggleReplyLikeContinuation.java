/*
 * Holds the state of a suspended CommunityRepositoryImpl.toggleReplyLike call. invokeSuspend
 * stores the resumed value, flags the label and calls toggleReplyLike again.
 */
package com.zalrotor.app.community.data.repository;

public final class ToggleReplyLikeContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final CommunityRepositoryImpl repository;

    public ToggleReplyLikeContinuation(CommunityRepositoryImpl repository, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the call as a resumption of a suspended invocation.
        this.label |= Integer.MIN_VALUE;
        Object replyLike = this.repository.toggleReplyLike(null, this);
        // A finished value is wrapped by ResultBox.box, while the COROUTINE_SUSPENDED marker is
        // returned without wrapping.
        return replyLike == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? replyLike : app.composables.bridge.ResultBox.box(replyLike);
    }
}
