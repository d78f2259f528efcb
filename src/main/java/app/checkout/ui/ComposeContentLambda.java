/*
 * Wraps the checkout confirm-order bar as a (Composer, Integer) function. Each call forwards the
 * two flags, the double, the PaymentIntent, the number formatter and the click action captured at
 * construction to CheckoutScreenKt.confirmOrderBar, then returns Unit.
 */
package app.checkout.ui;

import androidx.compose.runtime.Composer;

import java.text.NumberFormat;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeContentLambda implements Function2 {
    public final PaymentIntent colors;
    public final int changedFlags;
    public final Function0 onClick;
    public final NumberFormat formatter;
    public final boolean showIcon;
    public final boolean showLabel;
    public final double progress;

    public ComposeContentLambda(boolean showIcon, boolean showLabel, double progress, PaymentIntent paymentIntent, NumberFormat numberFormat, Function0 onClick, int changedFlags) {
        this.showIcon = showIcon;
        this.showLabel = showLabel;
        this.progress = progress;
        this.colors = paymentIntent;
        this.formatter = numberFormat;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // The Integer argument is unboxed only to be discarded, so a null second argument still
        // throws; confirmOrderBar receives the changedFlags captured at construction instead.
        CheckoutScreenKt.confirmOrderBar(this.showIcon, this.showLabel, this.progress, this.colors, this.formatter, this.onClick, composer, this.changedFlags);
        return Unit.INSTANCE;
    }
}
