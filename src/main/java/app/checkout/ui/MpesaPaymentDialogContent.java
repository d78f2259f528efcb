/*
 * Holds every argument of the checkout screen's payment dialog call and replays that call when
 * invoked as a Function2 with a Composer and an Integer. The constructor stores the visibility
 * flag, phone, error, three callbacks, amount, payment state, currency format and changed bits.
 * invoke passes them back in the same order, appending the Composer and the recomputed flags.
 */
package app.checkout.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.text.NumberFormat;

import com.zalrotor.app.order_and_checkout.CheckoutScreenKt;
import com.zalrotor.app.order_and_checkout.PaymentIntent;

public final class MpesaPaymentDialogContent implements Function2 {
    public final String phoneNumber;
    public final Throwable error;
    public final Function0 onConfirm;
    public final Function1 onAmountChange;
    public final double amount;
    public final Function0 onDismiss;

    public final PaymentIntent paymentState;
    public final NumberFormat currencyFormat;
    public final boolean visible;
    public final int changedBits;

    public MpesaPaymentDialogContent(
        boolean visible,
        String phone, Throwable error,
        Function0 onDismiss,
        Function0 onConfirm,
        Function1 onAmountChange,
        double amount, PaymentIntent paymentState, NumberFormat currencyFormat, int changedBits
    ) {
        this.visible = visible;
        this.phoneNumber = phone;
        this.error = error;
        this.onDismiss = onDismiss;
        this.onConfirm = onConfirm;
        this.onAmountChange = onAmountChange;
        this.amount = amount;
        this.paymentState = paymentState;
        this.currencyFormat = currencyFormat;
        this.changedBits = changedBits;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object unused) {
        Composer $composer = (Composer) composer;
        ((Integer) unused).getClass();
        // Bit 0 is set before updateChangedFlags, so stored bits of 4 become 5. The result stands
        // in for changedBits in the call.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);

        CheckoutScreenKt.ModernMpesaPaymentDialog(
            visible,
            phoneNumber, error,
            onDismiss, onConfirm,
            onAmountChange, amount,
            paymentState, currencyFormat,
            $composer,
            updateChangedFlags
        );

        return Unit.INSTANCE;
    }
}
