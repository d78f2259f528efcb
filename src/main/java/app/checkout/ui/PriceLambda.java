/*
 * Wraps CheckoutScreenKt.priceSummaryCard as a (Composer, Integer) function that forwards the two
 * doubles, the formatter and the PaymentIntent captured at construction, then returns Unit.
 */
package app.checkout.ui;

import androidx.compose.runtime.Composer;

import java.text.NumberFormat;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PriceLambda implements Function2 {
    public final NumberFormat formatter;
    public final int changedFlags;
    public final double lat;
    public final double lng;
    public final PaymentIntent style;

    public PriceLambda(double lat, double lng, NumberFormat numberFormat, PaymentIntent paymentIntent, int changedFlags) {
        this.lat = lat;
        this.lng = lng;
        this.formatter = numberFormat;
        this.style = paymentIntent;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // The caller's Integer is unboxed and dropped; priceSummaryCard gets the changedFlags
        // fixed at construction, with lat before lng as in the constructor.
        CheckoutScreenKt.priceSummaryCard(this.lat, this.lng, this.formatter, this.style, composer, this.changedFlags);
        return Unit.INSTANCE;
    }
}
