/*
 * A click action that hands its stored product to a callback and then writes false into a boolean
 * dialog state. The mode is stored, but every branch runs the same two steps, so the effect is the
 * same for any mode value.
 */
package app.selling.myProducts;

import androidx.compose.runtime.MutableState;

import app.chart.ProductPerformance;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DismissAndNotifyAction implements Function0 {
    public final Function1 callback;
    public final MutableState dialogState;
    public final ProductPerformance product;
    public final int mode;

    public DismissAndNotifyAction(Function1 callback, ProductPerformance product, MutableState dialogState, int mode) {
        this.mode = mode;
        this.callback = callback;
        this.product = product;
        this.dialogState = dialogState;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                // The callback runs before the state write, so it still sees the dialog state as
                // it was. If the callback throws, the state is left unchanged.
                this.callback.invoke(this.product);
                this.dialogState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 1:
                this.callback.invoke(this.product);
                this.dialogState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 2:
                this.callback.invoke(this.product);
                this.dialogState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                this.callback.invoke(this.product);
                this.dialogState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
