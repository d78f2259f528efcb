/*
 * Runs two callbacks in turn as one Function0. Every kind calls first and then second; if first
 * throws, second is not called.
 */
package app.authentication.presentation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SequentialAction implements Function0 {
    public final int kind;
    public final Function0 first;
    public final Function0 second;

    /**
     * Neither callback is checked here; a null one fails only when invoke reaches it.
     */
    public SequentialAction(Function0 first, Function0 second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.first.invoke();
                this.second.invoke();
                break;
            case 1:
                this.first.invoke();
                this.second.invoke();
                break;
            case 2:
                this.first.invoke();
                this.second.invoke();
                break;
            default:
                this.first.invoke();
                this.second.invoke();
                break;
        }
        return Unit.INSTANCE;
    }
}
