/*
 * Draws a snackbar for the stored data. Kind 0 uses the checkout screen's snackbar and any other
 * kind the notification screen's restartable one. Both receive the stored flags rather than the
 * caller's int.
 */
package app.checkout.ui;

import androidx.compose.material3.SnackbarData;
import androidx.compose.runtime.Composer;

import app.notification.ui.NotificationScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SnackbarLambda implements Function2 {
    public final int kind;
    public final SnackbarData data;
    public final int flags;

    public SnackbarLambda(SnackbarData data, int flags, int kind) {
        this.kind = kind;
        this.data = data;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        int kind = this.kind;
        Composer composer = (Composer) first;
        ((Integer) second).getClass();
        SnackbarData data = this.data;
        switch (kind) {
            case 0:
                CheckoutScreenKt.showSnackbar(data, composer, this.flags);
                break;
            default:
                NotificationScreenKt.styledSnackbarRestartable(data, composer, this.flags);
                break;
        }
        return Unit.INSTANCE;
    }
}
