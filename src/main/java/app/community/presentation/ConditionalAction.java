package app.community.presentation;

import kotlin.Unit;
import app.functional.Callback0;
import app.functional.Callback1;

public final class ConditionalAction implements Callback0 {
    public final ComposableLambdaHolder item;
    public final Callback0 onElse;
    public final boolean condition;
    public final Callback1 onTrue;

    public ConditionalAction(boolean condition, Callback1 onTrue, ComposableLambdaHolder item, Callback0 onElse) {
        this.condition = condition;
        this.onTrue = onTrue;
        this.item = item;
        this.onElse = onElse;
    }

    @Override
    public final Object invoke() {
        // Runs only when condition is false: item goes to onTrue first, then onElse runs. When
        // condition is true, nothing happens.
        if (!condition) {
            onTrue.invoke(item);
            onElse.invoke();
        }
        return Unit.INSTANCE;
    }
}
