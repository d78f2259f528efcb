package com.zalrotor.app.recentlyViewed;

/**
 * Resumes getRecentlyViewed, keeping its label and latest result between suspensions.
 */
public final class RecentlyViewedFirstContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public java.lang.Object result;
    public final com.zalrotor.app.recentlyViewed.RecentlyViewedRepositoryImpl this$0;
    
    public RecentlyViewedFirstContinuation(com.zalrotor.app.recentlyViewed.RecentlyViewedRepositoryImpl $receiver, kotlin.coroutines.jvm.internal.ContinuationImpl $completion) {
        super($completion);
        this.this$0 = $receiver;
    }
    
    @org.jetbrains.annotations.Nullable()
    @java.lang.Override()
    public final java.lang.Object invokeSuspend(@org.jetbrains.annotations.NotNull()
    java.lang.Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        // The int argument is always 0, so getRecentlyViewed must read its input from this
        // continuation.
        java.lang.Object outcome = this.this$0.getRecentlyViewed(0, this);
        if (outcome == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
            return outcome;
        }
        return new ha.m_2(outcome);
    }
}
