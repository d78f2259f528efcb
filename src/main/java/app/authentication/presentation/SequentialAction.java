package app.authentication.presentation;

import kotlin.Unit;
import app.functional.Callback0;

/**
 * Runs first, then second. Every kind does the same, so kind does not change the behaviour.
 */
public final class SequentialAction implements Callback0 {
    public final int kind;
    public final Callback0 first;
    public final Callback0 second;

    public SequentialAction(Callback0 first, Callback0 second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // second runs only after first returns. If first throws, second is skipped.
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
