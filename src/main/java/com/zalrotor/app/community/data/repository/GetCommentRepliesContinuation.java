/*
 * Holds the suspended state of CommunityRepositoryImpl.getCommentReplies. On each resumption,
 * invokeSuspend stores the value and re-enters getCommentReplies with a null argument and this
 * continuation.
 */
package com.zalrotor.app.community.data.repository;

public final class GetCommentRepliesContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    /**
     * Set by invokeSuspend to the value the coroutine was resumed with, before getCommentReplies
     * is re-entered, so the method can read it through this object.
     */
    public Object result;
    public int label;
    public final CommunityRepositoryImpl repository;

    public GetCommentRepliesContinuation(CommunityRepositoryImpl repository, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the call as a resumption of a suspended invocation.
        this.label |= Integer.MIN_VALUE;
        Object commentReplies = this.repository.getCommentReplies(null, this);
        return commentReplies == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? commentReplies : app.composables.bridge.ResultBox.box(commentReplies);
    }
}
