/*
 * Continuation for PayoutRepositoryImpl.getPayoutAccount: each resume keeps the incoming value in
 * result, sets the high bit of label, and calls getPayoutAccount(null, this).
 */
package com.zalrotor.app.payment.data.repository;

public final class PayoutThirdContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public java.lang.Object result;
    public final com.zalrotor.app.payment.data.repository.PayoutRepositoryImpl this$0;
    
    public PayoutThirdContinuation(com.zalrotor.app.payment.data.repository.PayoutRepositoryImpl $receiver, kotlin.coroutines.jvm.internal.ContinuationImpl $completion) {
        super($completion);
        this.this$0 = $receiver;
    }
    
    @org.jetbrains.annotations.Nullable()
    @java.lang.Override()
    public final java.lang.Object invokeSuspend(@org.jetbrains.annotations.NotNull()
    java.lang.Object $result) {
        this.result = $result;
        // Setting the top bit leaves the state index readable from the lower bits; a label of 0
        // becomes -2147483648.
        this.label |= Integer.MIN_VALUE;
        java.lang.Object outcome = this.this$0.getPayoutAccount(null, this);
        if (outcome == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
            return outcome;
        }
        // Reached only when the call completed.
        return app.composables.bridge.ResultBox.box(outcome);
    }
}
