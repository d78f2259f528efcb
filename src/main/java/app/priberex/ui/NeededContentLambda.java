/*
 * Two-argument composable body for the add-post header. Kind 0 calls headerBlock and any other
 * kind calls headerContent. Both receive the captured colors object and state, the composer from
 * the first argument and the flags from the second.
 */
package app.priberex.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

import app.account.theme.NeededColors;

import kotlin.jvm.functions.Function2;

public final class NeededContentLambda implements Function2 {
    public final int kind;
    public final NeededColors uiState;
    public final State state;

    public NeededContentLambda(NeededColors uiState, State state, int kind) {
        this.kind = kind;
        this.uiState = uiState;
        this.state = state;
    }

    @Override
    public final Object invoke(Object a1, Object a2) {
        // Unboxed before the switch, so a null second argument throws NullPointerException
        // whichever kind is set.
        int flags = ((Integer) a2).intValue();
        switch (kind) {
            case 0: {
                return AddNeededPostScreenKt.headerBlock(
                        uiState, state, (Composer) a1, flags);
            }
            default: {
                return AddNeededPostScreenKt.headerContent(
                        uiState, state, (Composer) a1, flags);
            }
        }
    }
}
