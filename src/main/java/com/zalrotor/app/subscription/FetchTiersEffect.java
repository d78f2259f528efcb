/*
 * Coroutine body that asks SubscriptionViewModel to fetch tiers for a seller id, in two variants
 * selected by mode. invoke builds a fresh copy through create, bound to the given continuation,
 * and runs that copy's invokeSuspend with Unit. create carries over the view model and the seller,
 * keeps mode 0 as 0 and turns any other mode into 1. The two variants differ only in how a null
 * seller is handled.
 */
package com.zalrotor.app.subscription;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class FetchTiersEffect extends SuspendLambda implements Function2<Object, Object, Object> {
	public final String seller;
	public final int mode;

	public Object invoke(Object cs, Object completion) {
		Continuation continuation = (Continuation) completion;
		switch (mode) {
			case 0: {
				FetchTiersEffect fetch = (FetchTiersEffect) create(cs, continuation);
				Unit unit = Unit.INSTANCE;
				fetch.invokeSuspend(unit);
				return unit;
			}
			default:
				FetchTiersEffect fetch = (FetchTiersEffect) create(cs, continuation);
				Unit unit = Unit.INSTANCE;
				fetch.invokeSuspend(unit);
				return unit;
		}
	}

	public final SubscriptionViewModel viewModel;

	public FetchTiersEffect(SubscriptionViewModel subscriptionViewModel, String sellerId, Continuation continuation, int mode) {
		super(2, continuation);
		this.mode = mode;
		this.viewModel = subscriptionViewModel;
		this.seller = sellerId;
	}

	/**
	 * The receiver argument is ignored; only the completion continuation differs between the copy
	 * and this instance.
	 */
	public final Continuation create(Object value, Continuation completion) {
		switch (mode) {
			case 0:
				String str = this.seller;
				return new FetchTiersEffect(viewModel, str, completion, 0);
			default:
				String str2 = this.seller;
				return new FetchTiersEffect(viewModel, str2, completion, 1);
		}
	}

	public final Object invokeSuspend(Object obj) {
		switch (mode) {
			case 0:
				// throwOnFailure rethrows when the resumed value holds a failure, so fetchTiers is
				// not reached for an error result.
				ResultKt.throwOnFailure(obj);
				// Mode 0 falls back to "seller" when no key was given.
				String str = this.seller;
				if (str == null) {
					str = "seller";
				}
				viewModel.fetchTiers(str);
				return Unit.INSTANCE;
			default:
				ResultKt.throwOnFailure(obj);
				// A null seller is forwarded unchanged here, unlike in mode 0.
				viewModel.fetchTiers(this.seller);
		}
		return Unit.INSTANCE;
	}
}
