/*
 * When invoked with no arguments, performs one fixed write to a single MutableState, chosen by an
 * action number set at construction. Most actions set true, false, null or an empty string
 * directly. A few go through CategoryScreenKt.updateFlagState or
 * EditProfileScreenKt.setStateValue, and two invert a Boolean. Every path returns Unit.
 */
package app.listing.seller_options;

import androidx.compose.runtime.MutableState;

import app.category.ui.CategoryScreenKt;
import app.userprofile.EditProfileScreenKt;

import kotlin.Unit;

public final class StateToggleAction implements kotlin.jvm.functions.Function0 {
    /**
     * Direct writes: true for 0, 2, 3, 8, 15, 18, 19, 22, 27 and 28; false for 4, 9, 11, 16, 17,
     * 23, 25, 26 and any unmatched number; null for 10, 12 and 24; an empty string for 13.
     */
    public final int action;
    /**
     * Nothing here checks the value type. The state must hold a Boolean for actions 20 and 21, and
     * accept null for 10, 12 and 24 and a String for 13.
     */
    public final MutableState state;

    /**
     * Takes the state first and the action second.
     */
    public StateToggleAction(MutableState state, int action) {
        this.action = action;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Any action number without a case, negative or above 28, falls through to setting false.
        switch (this.action) {
            case 0: {
                ((MutableState)this.state).setValue(true);
                return Unit.INSTANCE;
            }
            case 1: {
                // Actions 1 and 7 pass true to updateFlagState; 5 and 6 pass false.
                CategoryScreenKt.updateFlagState((MutableState)this.state, true);
                return Unit.INSTANCE;
            }
            case 2: {
                ((MutableState)this.state).setValue(true);
                return Unit.INSTANCE;
            }
            case 3: {
                ((MutableState)this.state).setValue(true);
                return Unit.INSTANCE;
            }
            case 4: {
                ((MutableState)this.state).setValue(false);
                return Unit.INSTANCE;
            }
            case 5: {
                CategoryScreenKt.updateFlagState((MutableState)this.state, false);
                return Unit.INSTANCE;
            }
            case 6: {
                CategoryScreenKt.updateFlagState((MutableState)this.state, false);
                return Unit.INSTANCE;
            }
            case 7: {
                CategoryScreenKt.updateFlagState((MutableState)this.state, true);
                return Unit.INSTANCE;
            }
            case 8: {
                ((MutableState)this.state).setValue(true);
                return Unit.INSTANCE;
            }
            case 9: {
                ((MutableState)this.state).setValue(false);
                return Unit.INSTANCE;
            }
            case 10: {
                ((MutableState)this.state).setValue(null);
                return Unit.INSTANCE;
            }
            case 11: {
                ((MutableState)this.state).setValue(false);
                return Unit.INSTANCE;
            }
            case 12: {
                ((MutableState)this.state).setValue(null);
                return Unit.INSTANCE;
            }
            case 13: {
                ((MutableState)this.state).setValue("");
                return Unit.INSTANCE;
            }
            case 14: {
                // Action 14 is the only one routed through EditProfileScreenKt.setStateValue.
                EditProfileScreenKt.setStateValue((MutableState)this.state, true);
                return Unit.INSTANCE;
            }
            case 15: {
                ((MutableState)this.state).setValue(true);
                return Unit.INSTANCE;
            }
            case 16: {
                ((MutableState)this.state).setValue(false);
                return Unit.INSTANCE;
            }
            case 17: {
                ((MutableState)this.state).setValue(false);
                return Unit.INSTANCE;
            }
            case 18: {
                ((MutableState)this.state).setValue(true);
                return Unit.INSTANCE;
            }
            case 19: {
                ((MutableState)this.state).setValue(true);
                return Unit.INSTANCE;
            }
            case 20: {
                // Reads then writes, so true becomes false and false becomes true. A null value
                // fails on unboxing with NullPointerException, and a non-Boolean value fails the
                // cast. Action 21 does the same.
                MutableState mutableState = (MutableState)this.state;
                Object object = ((MutableState)this.state).getValue();
                mutableState.setValue(!((Boolean)object).booleanValue());
                return Unit.INSTANCE;
            }
            case 21: {
                MutableState mutableState = (MutableState)this.state;
                Object object = ((MutableState)this.state).getValue();
                mutableState.setValue(!((Boolean)object).booleanValue());
                return Unit.INSTANCE;
            }
            case 22: {
                ((MutableState)this.state).setValue(true);
                return Unit.INSTANCE;
            }
            case 23: {
                ((MutableState)this.state).setValue(false);
                return Unit.INSTANCE;
            }
            case 24: {
                ((MutableState)this.state).setValue(null);
                return Unit.INSTANCE;
            }
            case 25: {
                ((MutableState)this.state).setValue(false);
                return Unit.INSTANCE;
            }
            case 26: {
                ((MutableState)this.state).setValue(false);
                return Unit.INSTANCE;
            }
            case 27: {
                ((MutableState)this.state).setValue(true);
                return Unit.INSTANCE;
            }
            case 28: {
                ((MutableState)this.state).setValue(true);
                return Unit.INSTANCE;
            }
        }
        ((MutableState)this.state).setValue(false);
        return Unit.INSTANCE;
    }
}
