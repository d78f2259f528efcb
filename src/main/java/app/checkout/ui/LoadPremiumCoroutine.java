/*
 * Runs one of two short coroutine bodies over a Boolean MutableState: mode 0 copies the state's
 * current value into CheckoutScreenKt.savedToggleState, and mode 1 sets the state to true. invoke
 * builds a fresh instance through create and runs its body directly. Since neither body suspends,
 * the work completes before invoke returns Unit.
 */
package app.checkout.ui;

import androidx.compose.runtime.MutableState;

import com.zalrotor.app.subscription.SubscriptionSuccessScreenKt;
import com.zalrotor.app.subscription.TierColorPalette;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class LoadPremiumCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int mode;
    public final MutableState premium;

    public LoadPremiumCoroutine(MutableState premium, Continuation continuation, int mode) {
        super(2, continuation);
        this.mode = mode;
        this.premium = premium;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.mode) {
            case 0:
                // create keeps mode 0 and maps every other mode to 1, which matches the default
                // branch of invokeSuspend.
                return new LoadPremiumCoroutine(this.premium, continuation, 0);
            default:
                return new LoadPremiumCoroutine(this.premium, continuation, 1);
        }
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Object coroutine = this.create((CoroutineScope) p1, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        ((LoadPremiumCoroutine) coroutine).invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.mode) {
            case 0: {
                // Rethrows if the coroutine was resumed with a failure, so the static field is
                // written only on a successful start.
                ResultKt.throwOnFailure(obj);
                CheckoutFormState previousFormState = CheckoutScreenKt.savedFormState;
                // The cast accepts null, so a null state value is stored as null.
                CheckoutScreenKt.savedToggleState = (Boolean) this.premium.getValue();
                return Unit.INSTANCE;
            }
            default: {
                ResultKt.throwOnFailure(obj);
                TierColorPalette palette = SubscriptionSuccessScreenKt.tierPalette;
                this.premium.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            }
        }
    }
}
