/*
 * Resumption state for CommunityRepositoryImpl.getBlockedUsers, which takes only a continuation.
 * invokeSuspend saves the resumed value, marks the label and calls getBlockedUsers again.
 */
package com.zalrotor.app.community.data.repository;

public final class GetBlockedUsersContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final CommunityRepositoryImpl repository;

    public GetBlockedUsersContinuation(CommunityRepositoryImpl repository, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the call as a resumption of a suspended invocation.
        this.label |= Integer.MIN_VALUE;
        Object blockedUsers = this.repository.getBlockedUsers(this);
        // When getBlockedUsers returns COROUTINE_SUSPENDED, that marker is returned unchanged so
        // the call stays suspended; any other value goes through ResultBox.box.
        return blockedUsers == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? blockedUsers : app.composables.bridge.ResultBox.box(blockedUsers);
    }
}
