/*
 * Builds click handlers that change one captured MutableState. Depending on the selector, invoke()
 * flips a Boolean, sets it to true or false, clears it to an empty string, or hands the state to a
 * helper. It returns Unit in every case except selector 9. Many selectors perform the same change,
 * so for a call site the choice mostly matters for the kind of value the state must hold.
 */
package unnamed;

import androidx.compose.foundation.text.contextmenu.provider.BasicTextContextMenuProviderKt;
import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

import app.selling.myProducts.MyProductsComposables;

import kotlin.Unit;

// Actions that flip, set or clear a single state value; the selector picks which.
public final class ToggleStateAction implements Function0 {
    /**
     * 0 to 28 have cases. 29 and any other value fall to the default, which sets false.
     */
    public final int selector;
    /**
     * The held type must fit the branch. The flipping branches need a non-null Boolean, because
     * the cast and the unboxing throw on null or on another type. Selector 18 stores a String.
     */
    public final MutableState state;

    public ToggleStateAction(MutableState state, int selector) {
        this.selector = selector;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (selector) {
            case 0:
                // Reads, then writes the negation, so each call turns false into true and true
                // into false.
                state.setValue(!(Boolean) state.getValue());
                return Unit.INSTANCE;

            case 1:
                state.setValue(false);
                return Unit.INSTANCE;

            case 2:
                state.setValue(false);
                return Unit.INSTANCE;

            case 3:
                state.setValue(true);
                return Unit.INSTANCE;

            case 4:
                state.setValue(true);
                return Unit.INSTANCE;

            case 5:
                state.setValue(false);
                return Unit.INSTANCE;

            case 6:
                state.setValue(true);
                return Unit.INSTANCE;

            case 7:
                state.setValue(true);
                return Unit.INSTANCE;

            case 8:
                state.setValue(false);
                return Unit.INSTANCE;

            case 9:
                // Passes the state to a helper and returns that helper's result rather than Unit.
                return BasicTextContextMenuProviderKt.d(state);

            case 10:
                state.setValue(!(Boolean) state.getValue());
                return Unit.INSTANCE;

            case 11:
                state.setValue(false);
                return Unit.INSTANCE;

            case 12:
                state.setValue(true);
                return Unit.INSTANCE;

            case 13:
                state.setValue(false);
                return Unit.INSTANCE;

            case 14:
                state.setValue(!(Boolean) state.getValue());
                return Unit.INSTANCE;

            case 15:
                state.setValue(false);
                return Unit.INSTANCE;

            case 16:
                state.setValue(true);
                return Unit.INSTANCE;

            case 17:
                state.setValue(false);
                return Unit.INSTANCE;

            case 18:
                // The only branch that stores a String, clearing a text state rather than setting
                // a flag.
                state.setValue("");
                return Unit.INSTANCE;

            case 19:
                state.setValue(!(Boolean) state.getValue());
                return Unit.INSTANCE;

            case 20:
                state.setValue(!(Boolean) state.getValue());
                return Unit.INSTANCE;

            case 21:
                state.setValue(!(Boolean) state.getValue());
                return Unit.INSTANCE;

            case 22:
                state.setValue(!(Boolean) state.getValue());
                return Unit.INSTANCE;

            case 23:
                state.setValue(!(Boolean) state.getValue());
                return Unit.INSTANCE;

            case 24:
                state.setValue(!(Boolean) state.getValue());
                return Unit.INSTANCE;

            case 25:
                state.setValue(!(Boolean) state.getValue());
                return Unit.INSTANCE;

            case 26:
                state.setValue(true);
                return Unit.INSTANCE;

            case 27:
                state.setValue(false);
                return Unit.INSTANCE;

            case 28:
                // Delegates to a helper with true instead of calling setValue directly, so the
                // helper decides how the state changes.
                MyProductsComposables.setToggleStateSecond(state, true);
                return Unit.INSTANCE;

            default:
                // Any unmatched selector simply sets the state to false.
                state.setValue(false);
                return Unit.INSTANCE;
        }
    }
}
