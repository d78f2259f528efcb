/*
 * Continuation used to resume a suspended getActiveTiers call on SubscriptionRepositoryImpl. It
 * records the resumed value and sets the sign bit of continuationState, then re-enters
 * getActiveTiers with 0L and itself.
 */
package com.zalrotor.app.subscription;

import app.composables.bridge.ResultBox;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadSubscriptionsContinuation extends ContinuationImpl {
	public int continuationState;
	public final SubscriptionRepositoryImpl repository;
	public Object result;

	public LoadSubscriptionsContinuation(SubscriptionRepositoryImpl repo, ContinuationImpl continuation) {
		super(continuation);
		this.repository = repo;
	}
	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		// The OR keeps the lower bits of the state and only adds the sign bit.
		this.continuationState |= Integer.MIN_VALUE;
		Object obj = repository.getActiveTiers(0L, this);
		// The suspension marker is passed up unchanged; any other result goes through
		// ResultBox.box.
		return obj == CoroutineSingletons.COROUTINE_SUSPENDED ? obj : ResultBox.box(obj);
	}
}
