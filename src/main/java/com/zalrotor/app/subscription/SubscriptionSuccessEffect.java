/*
 * Coroutine effect that reacts to a completed payment. When the observed UI state reports success,
 * it consumes that state in the view model, dismisses the current UI and navigates to the success
 * route for the tier key. invoke creates a fresh instance bound to the given continuation and runs
 * it immediately with Unit; create copies every captured field into the new instance.
 */
package com.zalrotor.app.subscription;

import androidx.compose.runtime.State;

import com.zalrotor.app.navigation.ZalrotorRoute;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class SubscriptionSuccessEffect extends SuspendLambda implements Function2<Object, Object, Object> {
	public final Function0<Unit> onDismiss;
	public final Function1<Object, Unit> onNavigate;
	public final String tierKey;
	public final State<SubscriptionUiState> state;

	public Object invoke(Object completion, Object obj) {
		// Casting the first argument to CoroutineScope fails for any other non-null type before
		// create runs.
		return ((SubscriptionSuccessEffect) create((CoroutineScope) completion, (Continuation) obj)).invokeSuspend(Unit.INSTANCE);
	}

	public final SubscriptionViewModel viewModel;

	public SubscriptionSuccessEffect(SubscriptionViewModel subscriptionViewModel, Function0<Unit> function0, Function1<Object, Unit> function1, String str, State state, Continuation continuation) {
		super(2, continuation);
		this.viewModel = subscriptionViewModel;
		this.onDismiss = function0;
		this.onNavigate = function1;
		this.tierKey = str;
		this.state = state;
	}

	public final Continuation create(Object obj, Continuation completion) {
        String str = this.tierKey;
        return new SubscriptionSuccessEffect(viewModel, onDismiss, onNavigate, str, state, completion);
	}

	public final Object invokeSuspend(Object obj) {
		ResultKt.throwOnFailure(obj);
		// The state is read once per run; when paymentSuccess is false nothing happens, so a later
		// success is handled only if the effect runs again.
		if (((SubscriptionUiState) state.getValue()).getPaymentSuccess()) {
			// The order is consume, dismiss, then navigate. The tierKey goes into the route as is,
			// even when it is null.
			viewModel.consumeSuccessState();
			onDismiss.invoke();
			ZalrotorRoute.SubscriptionSuccessRoute route = new ZalrotorRoute.SubscriptionSuccessRoute(tierKey);
			onNavigate.invoke(route);
		}
		return Unit.INSTANCE;
	}
}
