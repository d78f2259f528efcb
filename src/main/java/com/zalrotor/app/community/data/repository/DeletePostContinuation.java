package com.zalrotor.app.community.data.repository;

/**
 * Resumes deletePost, keeping the resumed value in result and the call state in label.
 */
public final class DeletePostContinuation extends oa.c_2 {
    public Object result;
    public int label;
    public final CommunityRepositoryImpl repository;

    public DeletePostContinuation(CommunityRepositoryImpl repository, oa.c_2 completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the call as a resumption of a suspended invocation.
        this.label |= Integer.MIN_VALUE;
        // The id argument is null; resumption relies on the state stored here.
        Object deletePost = this.repository.deletePost(null, this);
        return deletePost == na.a_2.COROUTINE_SUSPENDED ? deletePost : new ha.m_2(deletePost);
    }
}
