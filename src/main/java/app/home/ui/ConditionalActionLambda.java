/*
 * Wraps three actions in a Function0 whose invoke runs at most one of them, chosen by flags fixed
 * at construction: isDisabled blocks all three, useFirstAction wins over useSecondAction, and
 * defaultAction runs only when neither flag is set.
 */
package app.home.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Runs the first enabled action, or nothing when disabled.
public final class ConditionalActionLambda implements Function0 {
    public final boolean isDisabled;
    public final boolean useFirstAction;
    public final Function0 firstAction;
    public final boolean useSecondAction;
    public final Function0 secondAction;
    public final Function0 defaultAction;

    public ConditionalActionLambda(boolean isDisabled, boolean useFirstAction, Function0 firstAction, boolean useSecondAction, Function0 secondAction, Function0 defaultAction) {
        this.isDisabled = isDisabled;
        this.useFirstAction = useFirstAction;
        this.firstAction = firstAction;
        this.useSecondAction = useSecondAction;
        this.secondAction = secondAction;
        this.defaultAction = defaultAction;
    }

    @Override
    public final Object invoke() {
        if (!this.isDisabled) {
            // Checked first, so when both flags are true only firstAction runs; secondAction runs
            // only when useFirstAction is false.
            if (this.useFirstAction) {
                this.firstAction.invoke();
            } else if (this.useSecondAction) {
                this.secondAction.invoke();
            } else {
                this.defaultAction.invoke();
            }
        }
        return Unit.INSTANCE;
    }
}
