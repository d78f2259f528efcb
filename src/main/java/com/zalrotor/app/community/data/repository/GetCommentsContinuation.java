/*
 * Continuation state for CommunityRepositoryImpl.getComments. invokeSuspend records the resumed
 * value, sets the label's sign bit and calls getComments with null plus this object.
 */
package com.zalrotor.app.community.data.repository;

public final class GetCommentsContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    /**
     * Final and assigned once in the constructor; every resumption calls getComments on this same
     * repository instance.
     */
    public final CommunityRepositoryImpl repository;

    public GetCommentsContinuation(CommunityRepositoryImpl repository, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the call as a resumption of a suspended invocation.
        this.label |= Integer.MIN_VALUE;
        Object comments = this.repository.getComments(null, this);
        return comments == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? comments : app.composables.bridge.ResultBox.box(comments);
    }
}
