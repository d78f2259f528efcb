package com.zalrotor.app.community.data.repository;

/**
 * Resumes createComment, keeping the resumed value in result and the call state in label.
 */
public final class CreateCommentContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final CommunityRepositoryImpl repository;

    public CreateCommentContinuation(CommunityRepositoryImpl repository, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the call as a resumption of a suspended invocation.
        this.label |= Integer.MIN_VALUE;
        // Every argument except this continuation is null.
        Object createComment = this.repository.createComment(null, null, this);
        // Only a value other than COROUTINE_SUSPENDED is wrapped in a new Result; the marker
        // passes through as is.
        return createComment == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? createComment : app.composables.bridge.ResultBox.box(createComment);
    }
}
