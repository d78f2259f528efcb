/*
 * Continuation frame for CheckoutViewModel.onSaveNewAddress_hUnOzRk. On resume it stores the
 * result, marks the label and re-enters that method with five null values and itself.
 */
package app.checkout.ui;

import com.zalrotor.app.order_checkout_tracking.checkout.CheckoutViewModel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SaveAddressContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final CheckoutViewModel viewModel;

    public SaveAddressContinuation(CheckoutViewModel viewModel, Continuation completion) {
        super(completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object outcome;
        this.result = result;
        // Sign bit marks a resumed call for the suspend method's state machine.
        this.label |= Integer.MIN_VALUE;
        outcome = this.viewModel.onSaveNewAddress_hUnOzRk(null, null, null, null, null, this);
        // The suspended marker is passed up unchanged. Only a finished value is boxed, so callers
        // must check for COROUTINE_SUSPENDED before unboxing.
        if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return outcome;
        }
        // Boxes the returned value as a Result.
        return app.composables.bridge.ResultBox.box(outcome);
    }
}
