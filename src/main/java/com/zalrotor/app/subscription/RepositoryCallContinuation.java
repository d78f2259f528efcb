/*
 * Continuation that resumes a suspended getOrderStatus call on SubscriptionRepositoryImpl. It
 * saves the resumed value, sets the sign bit of continuationState, and calls getOrderStatus again
 * with a null first argument and itself.
 */
package com.zalrotor.app.subscription;

import app.composables.bridge.ResultBox;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RepositoryCallContinuation extends ContinuationImpl {
	public int continuationState;
	public final SubscriptionRepositoryImpl repository;
	public Object result;

	public RepositoryCallContinuation(SubscriptionRepositoryImpl repository, ContinuationImpl continuation) {
		super(continuation);
		this.repository = repository;
	}
	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		// The OR adds the sign bit and keeps the existing lower state bits.
		this.continuationState |= Integer.MIN_VALUE;
		Object obj = repository.getOrderStatus(null, this);
		// A returned suspension marker is propagated as is; a finished value is passed through
		// ResultBox.box.
		return obj == CoroutineSingletons.COROUTINE_SUSPENDED ? obj : ResultBox.box(obj);
	}
}
