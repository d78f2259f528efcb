/*
 * Captures the seventeen values CheckoutScreenKt.modernCheckoutContent needs, in that function's
 * parameter order. It replays them with the current Composer each time it is invoked as a
 * (Composer, Integer) function. Nothing is computed here: the constructor only stores the values,
 * and invoke forwards them unchanged and returns Unit.
 */
package app.checkout.ui;

import androidx.compose.runtime.Composer;

import com.zalrotor.app.order_checkout_tracking.checkout.UserAddress;

import java.text.NumberFormat;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ProfileContentLambda implements Function2 {
    public final List tags;
    public final NumberFormat formatter;
    public final int changedFlags;
    public final int changedFlags2;
    public final PaymentIntent colors;
    public final Function1 onAction;
    public final UserAddress address;
    public final List options;
    public final String title;
    public final double rating;
    public final Function1 onSelect;
    public final List items;
    public final boolean visible;
    /**
     * A kotlin.Pair that is passed through untouched as the state argument.
     */
    public final kotlin.Pair state;
    public final Function0 onConfirm;
    public final Function1 onChange;
    public final double price;

    /**
     * Arguments keep the order modernCheckoutContent expects, so a parameter added there must be
     * added here at the same position and in invoke.
     */
    public ProfileContentLambda(List items, double price, NumberFormat numberFormat, Function1 onSelect, List tags, String title, Function1 onAction, double rating, UserAddress userAddress, Function0 onConfirm, List options, boolean visible, PaymentIntent paymentIntent, Function1 onChange, kotlin.Pair state, int changedFlags, int changedFlags2) {
        this.items = items;
        this.price = price;
        this.formatter = numberFormat;
        this.onSelect = onSelect;
        this.tags = tags;
        this.title = title;
        this.onAction = onAction;
        this.rating = rating;
        this.address = userAddress;
        this.onConfirm = onConfirm;
        this.options = options;
        this.visible = visible;
        this.colors = paymentIntent;
        this.onChange = onChange;
        this.state = state;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // Both captured flag ints follow the Composer. The caller's Integer is unboxed and
        // discarded, so a null one throws before the call.
        CheckoutScreenKt.modernCheckoutContent(this.items, this.price, this.formatter, this.onSelect, this.tags, this.title, this.onAction, this.rating, this.address, this.onConfirm, this.options, this.visible, this.colors, this.onChange, this.state, composer, this.changedFlags, this.changedFlags2);
        return Unit.INSTANCE;
    }
}
