/*
 * Continuation state for CommunityRepositoryImpl.toggleCommentVote. invokeSuspend stores the
 * resumed value, flags the label and calls toggleCommentVote again.
 */
package com.zalrotor.app.community.data.repository;

public final class ToggleCommentVoteContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final CommunityRepositoryImpl repository;

    public ToggleCommentVoteContinuation(CommunityRepositoryImpl repository, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the call as a resumption of a suspended invocation.
        this.label |= Integer.MIN_VALUE;
        // A null reference and an int of 0 are passed, with this continuation as the third
        // argument carrying result and label.
        Object commentVote = this.repository.toggleCommentVote(null, 0, this);
        return commentVote == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? commentVote : app.composables.bridge.ResultBox.box(commentVote);
    }
}
