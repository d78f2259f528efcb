/*
 * Serves as a text-field change callback that receives the new text and writes the two captured
 * states in an order set by the variant.
 */
package app.community.presentation;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * onValueChange handlers: most reset a flag to false and store the input;
 * variant 2 stores input of at most six digits and clears the second state.
 */
public final class FieldResetHandler implements Function1 {
    /**
     * Any value other than 0, 1 or 2 behaves like 0 and 1.
     */
    public final int variant;
    public final MutableState flagState;
    public final MutableState textState;
    public FieldResetHandler(MutableState flagState, MutableState textState, int variant) {
        this.variant = variant;
        this.flagState = flagState;
        this.textState = textState;
    }
    @Override
    public final Object invoke(Object text) {
        String s = (String) text;
        switch (this.variant) {
            case 0:
                this.flagState.setValue(Boolean.FALSE);
                this.textState.setValue(s);
                return Unit.INSTANCE;
            case 1:
                this.flagState.setValue(Boolean.FALSE);
                this.textState.setValue(s);
                return Unit.INSTANCE;
            // Here flagState receives a String rather than a Boolean, and textState is set to
            // null. Input longer than six characters or containing any non-digit, such as
            // "1234567" or "12a4", leaves both states unchanged. An empty string passes and is
            // stored. Character.isDigit also accepts non-ASCII Unicode digits.
            case 2:
                if (s.length() <= 6) {
                    boolean isDigitsOnly = true;
                    for (int i = 0; i < s.length(); i++) {
                        if (!Character.isDigit(s.charAt(i))) { isDigitsOnly = false; break; }
                    }
                    if (isDigitsOnly) {
                        this.flagState.setValue(s);
                        this.textState.setValue(null);
                    }
                }
                return Unit.INSTANCE;
            default:
                this.flagState.setValue(Boolean.FALSE);
                this.textState.setValue(s);
                return Unit.INSTANCE;
        }
    }
}
