/*
 * Adapts a two-argument Kotlin function call into a bottom-bar icon composable, and kind picks
 * which one. On every invoke it forwards the stored colors and state, along with the Composer
 * taken from p1 and the change flags taken from p2.
 */
package app.home.bottomBar;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function2;

/** Runs one of two icon composables, chosen by kind, with three colors and a state. */
public final class ColorCallback implements Function2 {
    public final int kind;
    public final long colorA; public final long colorB; public final long colorC;
    public final MutableState selectedState;
    public ColorCallback(int kind, long colorA, long colorB, long colorC, MutableState selectedState) {
        this.kind = kind;
        this.colorA = colorA; this.selectedState = selectedState; this.colorB = colorB; this.colorC = colorC;
    }
    @Override
    public final Object invoke(Object p1, Object p2) {
        // Only kind 0 selects workshopIcon; every other value, negatives included, goes to
        // communityIcon. If p2 is not an Integer, the cast throws.
        switch (kind) {
            case 0:
                return BottomNavigationKt.workshopIcon(colorA, selectedState, colorB, colorC, (Composer) p1, ((Integer) p2).intValue());
            default:
                return BottomNavigationKt.communityIcon(colorA, selectedState, colorB, colorC, (Composer) p1, ((Integer) p2).intValue());
        }
    }
}
