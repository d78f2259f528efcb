/*
 * Calls a captured Function1 with a captured int, boxed as Integer, and returns Unit. Every kind
 * takes the same path, and the callback's own return value is discarded.
 */
package app.ui.categories;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class IntegerValueAction implements Function0 {
    public final int kind;
    public final Function1 callback;
    public final int value;

    /**
     * Argument order is (value, kind, callback), unlike the field order.
     */
    public IntegerValueAction(int value, int kind, Function1 callback) {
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
