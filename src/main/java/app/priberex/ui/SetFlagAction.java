/*
 * Zero-argument action that writes to one MutableState according to kind. Kinds 0, 1 and 4 set
 * true. Kind 2, kind 8 and every kind outside 0 to 7 set false. Kinds 3 and 5 flip the current
 * boolean. Kind 6 stores GameTickMode.MOVES and kind 7 stores GameTickMode.TIMER. The caller must
 * pair the kind with a state holding the matching type.
 */
package app.priberex.ui;

import androidx.compose.runtime.MutableState;

import app.memorygame.GameTickMode;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SetFlagAction implements Function0 {
    public final int kind;
    public final MutableState state;

    public SetFlagAction(MutableState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                state.setValue(Boolean.TRUE);
                break;
            case 1:
                state.setValue(Boolean.TRUE);
                break;
            case 2:
                state.setValue(Boolean.FALSE);
                break;
            case 3:
                // Reads and then negates the current value, so false becomes true and true becomes
                // false. A null value throws NullPointerException, and a non-Boolean value throws
                // ClassCastException.
                state.setValue(!((Boolean) state.getValue()).booleanValue());
                break;
            case 4:
                state.setValue(Boolean.TRUE);
                break;
            case 5:
                state.setValue(!((Boolean) state.getValue()).booleanValue());
                break;
            case 6:
                // Kinds 6 and 7 store a GameTickMode rather than a Boolean. Using kind 3 or 5 on
                // that same state afterwards would throw ClassCastException.
                state.setValue(GameTickMode.MOVES);
                break;
            case 7:
                state.setValue(GameTickMode.TIMER);
                break;
            // Reached for kind 8, for negative kinds and for anything above 8.
            default:
                state.setValue(Boolean.FALSE);
                break;
        }
        return Unit.INSTANCE;
    }
}
