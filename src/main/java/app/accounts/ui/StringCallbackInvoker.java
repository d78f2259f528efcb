/*
 * Calls a captured one-argument callback with the key of a captured SpecializationUiModel, then
 * returns Unit.
 */
package app.accounts.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class StringCallbackInvoker implements Function0 {
    public final int kind;
    public final Function1 callback;
    public final SpecializationUiModel holder;

    public StringCallbackInvoker(Function1 callback, SpecializationUiModel holder, int kind) {
        this.kind = kind;

        this.callback = callback;
        this.holder = holder;
    }

    @Override
    public Object invoke() {

        // Both branches make the same call, so every kind value passes holder.getKey() to the
        // callback.
        switch (this.kind) {
            case 0: {
                this.callback.invoke(this.holder.getKey());
                break;
            }
            default: {
                this.callback.invoke(this.holder.getKey());
                break;
            }
        }

        return Unit.INSTANCE;
    }
}
