/*
 * Bundles click handlers that each change a single MutableState: clearing text, forcing a boolean
 * true or false, flipping it, or writing an order status. The constructor fixes both the state and
 * the mode, and invoke runs that one operation on each call. Repeated calls therefore have the
 * same effect, except in the flipping modes, which alternate the value.
 */
package app.selling.myProducts;

import androidx.compose.runtime.MutableState;

import com.zalrotor.app.order_checkout_tracking.data.OrderStatus;

import kotlin.Unit;

import io.github.jan.supabase.compose.auth.ui.password.ComposableSingletons$PasswordFieldKt;

import java.util.List;

import kotlin.jvm.functions.Function0;

/**
 * A single zero-argument action on one state value, with switching_field picking which write or
 * read happens. Most modes return Unit.INSTANCE.
 */
public final class StateResetAction implements Function0 {

    /**
     * The state's value type must match the mode: String for modes 0, 3 and 8, Boolean for the
     * setting and flipping modes, and an OrderStatus or null for modes 6, 16 and 17.
     */
    public final MutableState distanceFilter$delegate;
    public final int switching_field;

    public StateResetAction(MutableState mutableState, int i) {
        this.switching_field = i;
        this.distanceFilter$delegate = mutableState;
    }

    @Override
    public final Object invoke() {
        int i = this.switching_field;
        Unit unit = Unit.INSTANCE;
        MutableState mutableState = this.distanceFilter$delegate;
        switch (i) {
            case 0:
                mutableState.setValue("");
                return unit;
            case 1:
                // Goes through setToggleState with true rather than writing the state directly.
                MyProductsComposables.setToggleState(mutableState, true);
                return unit;
            case 2:
                Boolean bool = Boolean.FALSE;
                mutableState.setValue(bool);
                return unit;
            case 3:
                mutableState.setValue("all");
                return unit;
            case 4:
                Boolean bool2 = Boolean.TRUE;
                mutableState.setValue(bool2);
                return unit;
            case 5:
                Boolean bool3 = Boolean.FALSE;
                mutableState.setValue(bool3);
                return unit;
            case 6:
                // Writes null, so any reader of this state must allow it.
                mutableState.setValue(null);
                return unit;
            case 7:
                // Flips a Boolean: true becomes false and false becomes true. A null or
                // non-Boolean value throws when it is cast and unboxed.
                mutableState.setValue(!((Boolean) mutableState.getValue()).booleanValue());
                return unit;
            case 8:
                List list = MyProductsComposables.stockColors;
                // Reads instead of writing and returns the current value; a non-String value
                // throws ClassCastException.
                return (String) mutableState.getValue();
            case 9:
                Boolean bool4 = Boolean.TRUE;
                mutableState.setValue(bool4);
                return unit;
            case 10:
                Boolean bool5 = Boolean.FALSE;
                mutableState.setValue(bool5);
                return unit;
            case 11:
                Boolean bool6 = Boolean.TRUE;
                mutableState.setValue(bool6);
                return unit;
            case 12:
                Boolean bool7 = Boolean.FALSE;
                mutableState.setValue(bool7);
                return unit;
            case 13:
                mutableState.setValue(!((Boolean) mutableState.getValue()).booleanValue());
                return unit;
            case 14:
                mutableState.setValue(!((Boolean) mutableState.getValue()).booleanValue());
                return unit;
            case 15:
                Boolean bool8 = Boolean.FALSE;
                mutableState.setValue(bool8);
                return unit;
            case 16:
                // Modes 16 and 17 store OrderStatus constants, so this state holds an OrderStatus
                // rather than a Boolean.
                mutableState.setValue(OrderStatus.OUT_OF_STOCK);
                return unit;
            case 17:
                mutableState.setValue(OrderStatus.DELIVERY_FAILED);
                return unit;
            case 18:
                Boolean bool9 = Boolean.TRUE;
                mutableState.setValue(bool9);
                return unit;
            case 19:
                mutableState.setValue(!((Boolean) mutableState.getValue()).booleanValue());
                return unit;
            case 20:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 21:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 22:
                // Modes 22 to 25 delegate to ComposableSingletons$PasswordFieldKt and return its
                // result instead of Unit.INSTANCE.
                return ComposableSingletons$PasswordFieldKt.i(mutableState);
            case 23:
                return ComposableSingletons$PasswordFieldKt.o(mutableState);
            case 24:
                return ComposableSingletons$PasswordFieldKt.e(mutableState);
            case 25:
                return ComposableSingletons$PasswordFieldKt.n(mutableState);
            case 26:
                mutableState.setValue(!((Boolean) mutableState.getValue()).booleanValue());
                return unit;
            case 27:
                Boolean bool10 = Boolean.TRUE;
                mutableState.setValue(bool10);
                return unit;
            case 28:
                Boolean bool11 = Boolean.FALSE;
                mutableState.setValue(bool11);
                return unit;
            // Mode 29 and any unlisted value, including negatives, toggle the Boolean like modes
            // 7, 13, 14, 19 and 26.
            default:
                mutableState.setValue(!((Boolean) mutableState.getValue()).booleanValue());
                return unit;
        }
    }
}
