package app.selling.myProducts;

import androidx.compose.runtime.MutableState;

import app.chart.ProductPerformance;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Passes the product to the callback, then sets the dialog state to false. Every mode does the
 * same.
 */
public final class DismissAndNotifyAction implements Function0 {
    public final Function1 distanceFilter$delegate;
    public final MutableState dialogState;
    public final ProductPerformance product;
    public final int switching_field;

    public DismissAndNotifyAction(Function1 callback1, ProductPerformance productPerformance, MutableState mutableState, int i) {
        this.switching_field = i;
        this.distanceFilter$delegate = callback1;
        this.product = productPerformance;
        this.dialogState = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.switching_field) {
            case 0:
                // The callback runs first. If it throws, the dialog state is left unchanged.
                this.distanceFilter$delegate.invoke(this.product);
                Boolean bool = Boolean.FALSE;
                this.dialogState.setValue(bool);
                return Unit.INSTANCE;
            case 1:
                this.distanceFilter$delegate.invoke(this.product);
                Boolean bool2 = Boolean.FALSE;
                this.dialogState.setValue(bool2);
                return Unit.INSTANCE;
            case 2:
                this.distanceFilter$delegate.invoke(this.product);
                Boolean bool3 = Boolean.FALSE;
                this.dialogState.setValue(bool3);
                return Unit.INSTANCE;
            default:
                this.distanceFilter$delegate.invoke(this.product);
                Boolean bool4 = Boolean.FALSE;
                this.dialogState.setValue(bool4);
                return Unit.INSTANCE;
        }
    }
}
