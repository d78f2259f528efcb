/*
 * Resumes CommunityRepositoryImpl.createReplyToReply. invokeSuspend saves the value it is resumed
 * with, flags the label, then calls createReplyToReply again and either passes back the suspension
 * marker or boxes the returned value.
 */
package com.zalrotor.app.community.data.repository;

public final class CreateReplyToReplyContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final CommunityRepositoryImpl repository;

    public CreateReplyToReplyContinuation(CommunityRepositoryImpl repository, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the call as a resumption of a suspended invocation.
        this.label |= Integer.MIN_VALUE;
        // Four null arguments, then this continuation as the fifth, which carries result and label
        // into the call.
        Object createReplyToReply = this.repository.createReplyToReply(null, null, null, null, this);
        return createReplyToReply == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? createReplyToReply : app.composables.bridge.ResultBox.box(createReplyToReply);
    }
}
