/*
 * Holds the paused state of PaymentRepositoryImpl.initiatePayment between suspensions: each resume
 * stores the incoming result, flags the label, re-enters initiatePayment with three null arguments
 * and this object, and boxes any finished value through ResultBox.
 */
package com.zalrotor.app.payment.data.repository;

public final class PaymentFirstContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    /**
     * Low bits keep the resume point; the OR below sets only the top bit, so a label of 1 becomes
     * -2147483647.
     */
    public int label;
    public java.lang.Object result;
    public final com.zalrotor.app.payment.data.repository.PaymentRepositoryImpl this$0;
    
    public PaymentFirstContinuation(com.zalrotor.app.payment.data.repository.PaymentRepositoryImpl $receiver, kotlin.coroutines.jvm.internal.ContinuationImpl $completion) {
        super($completion);
        this.this$0 = $receiver;
    }
    
    @org.jetbrains.annotations.Nullable()
    @java.lang.Override()
    public final java.lang.Object invokeSuspend(@org.jetbrains.annotations.NotNull()
    java.lang.Object $result) {
        this.result = $result;
        // Sign bit marks the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        java.lang.Object outcome = this.this$0.initiatePayment(null, null, null, this);
        if (outcome == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
            return outcome;
        }
        return app.composables.bridge.ResultBox.box(outcome);
    }
}
