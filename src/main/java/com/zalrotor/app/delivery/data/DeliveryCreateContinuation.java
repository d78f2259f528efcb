/*
 * Holds the suspended state of DeliveryRepositoryImpl.saveDeliveryAreas. When resumed, it records
 * the incoming value and sets the top bit of label, then re-enters saveDeliveryAreas with itself
 * as the continuation.
 */
package com.zalrotor.app.delivery.data;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.composables.bridge.ResultBox;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

/** Continuation for {@code saveDeliveryAreas}. */
public final class DeliveryCreateContinuation extends ContinuationImpl {
    public final DeliveryRepositoryImpl this$0;
    public Object result;
    public int label;

    public DeliveryCreateContinuation(DeliveryRepositoryImpl repositoryImpl, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = repositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // Both arguments are null. The re-entered call gets this object, whose result field holds
        // the value resumed with.
        Object deliveryAreas = this.this$0.saveDeliveryAreas(null, null, this);
        return deliveryAreas == CoroutineSingletons.COROUTINE_SUSPENDED ? deliveryAreas : ResultBox.box(deliveryAreas);
    }
}
