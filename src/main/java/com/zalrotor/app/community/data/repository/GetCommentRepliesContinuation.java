package com.zalrotor.app.community.data.repository;

/**
 * Resumes getCommentReplies, keeping the resumed value in result and the call state in label.
 */
public final class GetCommentRepliesContinuation extends oa.c_2 {
    public Object result;
    public int label;
    public final CommunityRepositoryImpl repository;

    public GetCommentRepliesContinuation(CommunityRepositoryImpl repository, oa.c_2 completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the call as a resumption of a suspended invocation.
        this.label |= Integer.MIN_VALUE;
        // The single object argument is null; resumption relies on the state stored here.
        Object commentReplies = this.repository.getCommentReplies(null, this);
        return commentReplies == na.a_2.COROUTINE_SUSPENDED ? commentReplies : new ha.m_2(commentReplies);
    }
}
