package com.zalrotor.app.payment.data.repository;

/**
 * Resumes getPayment, holding its label and latest result between suspensions.
 */
public final class PaymentSecondContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public java.lang.Object result;
    public final com.zalrotor.app.payment.data.repository.PaymentRepositoryImpl this$0;
    
    public PaymentSecondContinuation(com.zalrotor.app.payment.data.repository.PaymentRepositoryImpl $receiver, kotlin.coroutines.jvm.internal.ContinuationImpl $completion) {
        super($completion);
        this.this$0 = $receiver;
    }
    
    @org.jetbrains.annotations.Nullable()
    @java.lang.Override()
    public final java.lang.Object invokeSuspend(@org.jetbrains.annotations.NotNull()
    java.lang.Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        // With both arguments null, getPayment has to recover its inputs from this continuation.
        java.lang.Object outcome = this.this$0.getPayment(null, null, this);
        // If it suspended again, pass the marker up unwrapped.
        if (outcome == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
            return outcome;
        }
        return app.composables.bridge.ResultBox.box(outcome);
    }
}
