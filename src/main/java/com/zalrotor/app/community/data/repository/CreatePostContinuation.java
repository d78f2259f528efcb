/*
 * Holds the resumption state for CommunityRepositoryImpl.createPost. Its invokeSuspend records the
 * resumed value, flags the label and calls createPost again, passing this same object as the
 * continuation.
 */
package com.zalrotor.app.community.data.repository;

public final class CreatePostContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final CommunityRepositoryImpl repository;

    public CreatePostContinuation(CommunityRepositoryImpl repository, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the call as a resumption of a suspended invocation.
        this.label |= Integer.MIN_VALUE;
        // Ten null references and false fill createPost's other parameters, and this continuation
        // goes last, so createPost receives the stored result and label with it.
        Object createPost = this.repository.createPost(null, null, null, null, null, null, null, null, null, null, false, this);
        return createPost == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? createPost : app.composables.bridge.ResultBox.box(createPost);
    }
}
