/*
 * Carries PayoutRepositoryImpl.updatePayoutAccount across suspensions: on resume it stores the
 * result, sets the sign bit of label, then calls updatePayoutAccount(null, null, this).
 */
package com.zalrotor.app.payment.data.repository;

public final class PayoutFourthContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public java.lang.Object result;
    public final com.zalrotor.app.payment.data.repository.PayoutRepositoryImpl this$0;
    
    public PayoutFourthContinuation(com.zalrotor.app.payment.data.repository.PayoutRepositoryImpl $receiver, kotlin.coroutines.jvm.internal.ContinuationImpl $completion) {
        super($completion);
        this.this$0 = $receiver;
    }
    
    @org.jetbrains.annotations.Nullable()
    @java.lang.Override()
    public final java.lang.Object invokeSuspend(@org.jetbrains.annotations.NotNull()
    java.lang.Object $result) {
        // Stored before the re-entry call so the value is already on this object when
        // updatePayoutAccount receives it.
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        java.lang.Object outcome = this.this$0.updatePayoutAccount(null, null, this);
        if (outcome == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
            return outcome;
        }
        // Only outcomes that did not suspend reach ResultBox.box.
        return app.composables.bridge.ResultBox.box(outcome);
    }
}
