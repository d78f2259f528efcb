/*
 * Wraps the messages badge composable as a two-argument Kotlin function for the bottom bar.
 */
package app.home.bottomBar;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function2;

/** Runs the messages badge composable with the stored kind, colors and state. */
public final class StateCallback implements Function2 {
    public final int kind;
    public final long colorA; public final long colorB; public final long colorC;
    public final MutableState selectedState;
    public StateCallback(int kind, long colorA, long colorB, long colorC, MutableState selectedState) {
        this.kind = kind;
        this.colorA = colorA; this.selectedState = selectedState; this.colorB = colorB; this.colorC = colorC;
    }
    @Override
    public final Object invoke(Object p1, Object p2) {
        // Unlike in the other callbacks, kind does not pick a target here; it is passed on as the
        // badge's first argument, ahead of the colors and the state.
        return BottomNavigationKt.messagesBadge(kind, colorA, selectedState, colorB, colorC, (Composer) p1, ((Integer) p2).intValue());
    }
}
