package app.ui.categories;

import app.functional.Callback0;
import app.functional.Callback1;

import kotlin.Unit;

/**
 * Passes the captured int to callback, boxed as an Integer. Every kind does the same.
 */
public final class IntegerValueAction implements Callback0 {
    public final int kind;
    public final Callback1 callback;
    public final int value;

    /**
     * Parameter order is value, kind, callback, unlike the field order.
     */
    public IntegerValueAction(int value, int kind, Callback1 callback) {
        this.kind = kind;
        this.callback = callback;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.callback.invoke(Integer.valueOf(this.value));
                break;
            case 1:
                this.callback.invoke(Integer.valueOf(this.value));
                break;
            default:
                this.callback.invoke(Integer.valueOf(this.value));
                break;
        }
        return Unit.INSTANCE;
    }
}
