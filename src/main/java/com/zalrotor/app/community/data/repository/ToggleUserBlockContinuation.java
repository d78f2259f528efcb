/*
 * Carries the suspended state of CommunityRepositoryImpl.toggleUserBlock. On resumption,
 * invokeSuspend stores the incoming value and re-enters toggleUserBlock with this object as the
 * continuation.
 */
package com.zalrotor.app.community.data.repository;

public final class ToggleUserBlockContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final CommunityRepositoryImpl repository;

    public ToggleUserBlockContinuation(CommunityRepositoryImpl repository, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the call as a resumption of a suspended invocation.
        this.label |= Integer.MIN_VALUE;
        // A null reference and false fill the two leading parameters, with this continuation
        // passed third.
        Object userBlock = this.repository.toggleUserBlock(null, false, this);
        return userBlock == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? userBlock : app.composables.bridge.ResultBox.box(userBlock);
    }
}
