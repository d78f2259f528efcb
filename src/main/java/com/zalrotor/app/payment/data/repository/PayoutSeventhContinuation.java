/*
 * Holds state for PayoutRepositoryImpl.requestWithdrawal between suspensions; each resume saves
 * its value, flags label, and calls requestWithdrawal with null, 0.0 and this continuation.
 */
package com.zalrotor.app.payment.data.repository;

public final class PayoutSeventhContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    /**
     * Resume point; its top bit is set on every invokeSuspend call.
     */
    public int label;
    public java.lang.Object result;
    public final com.zalrotor.app.payment.data.repository.PayoutRepositoryImpl this$0;
    
    public PayoutSeventhContinuation(com.zalrotor.app.payment.data.repository.PayoutRepositoryImpl $receiver, kotlin.coroutines.jvm.internal.ContinuationImpl $completion) {
        super($completion);
        this.this$0 = $receiver;
    }
    
    @org.jetbrains.annotations.Nullable()
    @java.lang.Override()
    public final java.lang.Object invokeSuspend(@org.jetbrains.annotations.NotNull()
    java.lang.Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        // The outcome is either COROUTINE_SUSPENDED, which goes straight back up, or a finished
        // value that ResultBox.box wraps.
        java.lang.Object outcome = this.this$0.requestWithdrawal(null, 0.0, this);
        if (outcome == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
            return outcome;
        }
        return app.composables.bridge.ResultBox.box(outcome);
    }
}
