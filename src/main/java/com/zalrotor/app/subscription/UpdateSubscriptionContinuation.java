/*
 * Continuation that resumes a suspended getActiveSubscription call on SubscriptionRepositoryImpl.
 * It keeps the resumed value, marks continuationState with the sign bit, and re-enters
 * getActiveSubscription with 0L, null and itself.
 */
package com.zalrotor.app.subscription;

import app.composables.bridge.ResultBox;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UpdateSubscriptionContinuation extends ContinuationImpl {
	public int continuationState;
	public final SubscriptionRepositoryImpl repository;
	public Object result;

	public UpdateSubscriptionContinuation(SubscriptionRepositoryImpl repository, ContinuationImpl continuation) {
		super(continuation);
		this.repository = repository;
	}
	@Override
	public final Object invokeSuspend(Object obj) {
		this.result = obj;
		// The sign bit is ORed in, and the lower state bits stay intact.
		this.continuationState |= Integer.MIN_VALUE;
		Object obj2 = repository.getActiveSubscription(0L, null, this);
		// A suspension marker is returned unchanged; any completed result is wrapped by
		// ResultBox.box.
		return obj2 == CoroutineSingletons.COROUTINE_SUSPENDED ? obj2 : ResultBox.box(obj2);
	}
}
