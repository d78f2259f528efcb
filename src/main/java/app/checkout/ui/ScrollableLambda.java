/*
 * Serves two checkout payment form composables from one set of captured values: mode 0 calls
 * CheckoutScreenKt.paymentFormContent and every other mode calls paymentFormLayout, with identical
 * arguments. Each call passes the captured scroll state, colors, texts, callbacks, formatter and
 * amount along with the caller's Composer and Integer, and returns the callee's result.
 */
package app.checkout.ui;

import androidx.compose.foundation.ScrollState;
import androidx.compose.runtime.Composer;

import app.account.theme.AccountModuleColors;

import java.text.NumberFormat;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScrollableLambda implements Function2 {
    public final int mode;
    public final ScrollState scrollState;
    public final String text;
    public final boolean singleLine;
    public final String hint;
    public final Function0 onDone;
    public final boolean enabled;
    public final NumberFormat formatter;
    public final Function1 onValueChange;
    public final double amount;
    public final AccountModuleColors style;
    public final Function0 onFocus;

    /**
     * mode comes last and is not checked; any value other than 0 selects paymentFormLayout.
     */
    public ScrollableLambda(ScrollState scrollState, AccountModuleColors accountModuleColors, boolean enabled, String text, String hint, Function1 onValueChange, boolean singleLine, Function0 onDone, NumberFormat numberFormat, double amount, Function0 onFocus, int mode) {
        this.mode = mode;
        this.scrollState = scrollState;
        this.style = accountModuleColors;
        this.enabled = enabled;
        this.text = text;
        this.hint = hint;
        this.onValueChange = onValueChange;
        this.singleLine = singleLine;
        this.onDone = onDone;
        this.formatter = numberFormat;
        this.amount = amount;
        this.onFocus = onFocus;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        // Unlike the checkout wrappers that store changedFlags, this passes the caller's Integer
        // straight through, so a null one throws on unboxing.
        int intValue = (Integer) p2;
        switch (this.mode) {
            case 0:
                // Both branches share one argument list, so changing a parameter of either callee
                // means changing both calls.
                return CheckoutScreenKt.paymentFormContent(scrollState, style, this.enabled, this.text, this.hint, this.onValueChange, this.singleLine, this.onDone, this.formatter, this.amount, this.onFocus, composer, intValue);
            default:
                return CheckoutScreenKt.paymentFormLayout(scrollState, style, this.enabled, this.text, this.hint, this.onValueChange, this.singleLine, this.onDone, this.formatter, this.amount, this.onFocus, composer, intValue);
        }
    }
}
