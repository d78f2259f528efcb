/*
 * Runs two callbacks only when the captured condition is false: onTrue receives the captured item,
 * then onElse runs. When the condition is true the invocation does nothing and returns Unit.
 */
package app.community.presentation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ConditionalAction implements Function0 {
    public final ComposableLambdaHolder item;
    public final Function0 onElse;
    public final boolean condition;
    public final Function1 onTrue;

    public ConditionalAction(boolean condition, Function1 onTrue, ComposableLambdaHolder item, Function0 onElse) {
        this.condition = condition;
        this.onTrue = onTrue;
        this.item = item;
        this.onElse = onElse;
    }

    @Override
    public final Object invoke() {
        if (!condition) {
            onTrue.invoke(item);
            onElse.invoke();
        }
        return Unit.INSTANCE;
    }
}
