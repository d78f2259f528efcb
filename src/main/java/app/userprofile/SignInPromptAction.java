/*
 * Zero-argument action that, depending on the constructor used, either submits the string held in
 * the state or sets the state to false and submits a fixed sign-in prompt.
 */
package app.userprofile;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class SignInPromptAction
        implements
        Function0 {
    public final int variant;
    public final androidx.compose.runtime.MutableState state;
    public final Function2 onSubmit;

    /**
     * Argument order picks the variant: (state, onSubmit) gives 0 and (onSubmit, state) gives 1.
     */
    public SignInPromptAction(
            androidx.compose.runtime.MutableState state,
            Function2 onSubmit) {
        this.variant = 0;
        this.state = state;
        this.onSubmit = onSubmit;
    }

    public SignInPromptAction(
            Function2 onSubmit,
            androidx.compose.runtime.MutableState state) {
        this.variant = 1;
        this.onSubmit = onSubmit;
        this.state = state;
    }

    @Override
    public Object invoke() {
        if (variant == 0) {
            java.lang.String it = (java.lang.String) this.state.getValue();
            // When the state holds null, onSubmit is not called. Otherwise the text goes out with
            // null as the second argument.
            if (it != null) {
                this.onSubmit.invoke(it, null);
            }
            return Unit.INSTANCE;
        }
        // The state is set to false before onSubmit runs, so the callback already sees false.
        this.state.setValue(false);
        this.onSubmit.invoke("Join the Market", "Sign in to unlock specialized trading hubs and view exclusive requests.");
        return Unit.INSTANCE;
    }
}
