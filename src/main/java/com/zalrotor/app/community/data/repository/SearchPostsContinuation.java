/*
 * Resumption state for CommunityRepositoryImpl.searchPosts. invokeSuspend saves the resumed value,
 * marks the label and calls searchPosts again with this object as the continuation.
 */
package com.zalrotor.app.community.data.repository;

public final class SearchPostsContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final CommunityRepositoryImpl repository;

    public SearchPostsContinuation(CommunityRepositoryImpl repository, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the call as a resumption of a suspended invocation.
        this.label |= Integer.MIN_VALUE;
        // Two null arguments precede this continuation, which hands result and label to
        // searchPosts.
        Object searchPosts = this.repository.searchPosts(null, null, this);
        return searchPosts == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? searchPosts : app.composables.bridge.ResultBox.box(searchPosts);
    }
}
