package app.checkout.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Modes 0, 2 and any other value run the action only while condition is false. Mode 1 runs it only
 * while condition is true (foundation's ContextMenuItem click).
 */
public final class ConditionalActionRunner implements Function0 {

    public final int mode;

    public final Function0 action;
    public final boolean condition;

    public ConditionalActionRunner(boolean condition, Function0 action, int mode) {
        this.mode = mode;
        this.condition = condition;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                // A true condition skips the action; the result is Unit either way.
                if (!this.condition) {
                    this.action.invoke();
                }
                return Unit.INSTANCE;
            case 1:
                // The body of foundation's ContextMenuItem click lambda.
                if (this.condition) {
                    this.action.invoke();
                }
                return Unit.INSTANCE;
            case 2:
                if (!this.condition) {
                    this.action.invoke();
                }
                return Unit.INSTANCE;
            default:
                if (!this.condition) {
                    this.action.invoke();
                }
                return Unit.INSTANCE;
        }
    }
}
