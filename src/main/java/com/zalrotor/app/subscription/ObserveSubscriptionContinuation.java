/*
 * Continuation that resumes a suspended getSubscriptionTiers call. On resumption it stores the
 * incoming value, ORs the sign bit into continuationState and calls getSubscriptionTiers again
 * with itself as the continuation.
 */
package com.zalrotor.app.subscription;

import app.composables.bridge.ResultBox;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ObserveSubscriptionContinuation extends ContinuationImpl {
	public int continuationState;
	public final SubscriptionRepositoryImpl repository;
	public Object result;

	public ObserveSubscriptionContinuation(SubscriptionRepositoryImpl subscriptionrepositoryimpl, ContinuationImpl continuation) {
		super(continuation);
		this.repository = subscriptionrepositoryimpl;
	}
	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		// Only the sign bit is added; the lower bits of the state are left as they were.
		this.continuationState |= Integer.MIN_VALUE;
		Object obj = repository.getSubscriptionTiers(this);
		// If the call suspends again, the marker goes straight back to the caller; otherwise the
		// value is wrapped by ResultBox.box.
		return obj == CoroutineSingletons.COROUTINE_SUSPENDED ? obj : ResultBox.box(obj);
	}
}
