/*
 * Carries the suspended state of CommunityRepositoryImpl.reportContent. On resumption,
 * invokeSuspend saves the incoming value and re-enters reportContent with this object as the
 * continuation.
 */
package com.zalrotor.app.community.data.repository;

public final class ReportContentContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final CommunityRepositoryImpl repository;

    public ReportContentContinuation(CommunityRepositoryImpl repository, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the call as a resumption of a suspended invocation.
        this.label |= Integer.MIN_VALUE;
        // Three null references, then this continuation as the fourth argument to reportContent.
        Object reportContent = this.repository.reportContent(null, null, null, this);
        return reportContent == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? reportContent : app.composables.bridge.ResultBox.box(reportContent);
    }
}
