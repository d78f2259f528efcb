/*
 * A no-argument action with two modes. It either commits a string and then clears a boolean state,
 * or writes the string into the state and then commits it.
 */
package listing.helpers;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class TextCommitAction implements Function0<Unit> {

    public final int mode;
    public final String value;
    public final Function1 onCommit;
    /**
     * The state holds a Boolean in mode 0 and the String value in mode 1, so the caller must pass
     * a state of the matching type.
     */
    public final MutableState state;

    // mode 0: commits the value, then resets the state to false
    public TextCommitAction(Function1 onCommit, String value, MutableState state) {
        this.mode = 0;
        this.onCommit = onCommit;
        this.value = value;
        this.state = state;
    }

    // mode 1: stores the value in the state, then commits it
    public TextCommitAction(String value, Function1 onCommit, MutableState state) {
        this.mode = 1;
        this.value = value;
        this.onCommit = onCommit;
        this.state = state;
    }

    @Override
    public final Unit invoke() {
        switch (mode) {
            case 0:
                // The callback runs while the state is still unchanged, and the reset happens only
                // if the callback returns normally.
                onCommit.invoke(value);
                state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                // Writing the state first means anything reading it during onCommit already sees
                // the new value.
                state.setValue(value);
                onCommit.invoke(value);
                return Unit.INSTANCE;
        }
    }
}
