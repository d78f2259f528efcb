/*
 * Adapts a two-argument Kotlin function call into one of the bottom-bar label composables, chosen
 * by the kind captured at construction. The two colors and the state are passed on unchanged.
 * Before that, p1 is cast to the Composer and p2 is unboxed as the change flags.
 */
package app.home.bottomBar;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function2;

/** Runs one of four label composables, chosen by kind, with two colors and a state. */
public final class ColorStateCallback implements Function2 {
    public final int kind;
    public final long colorA; public final long colorB; public final MutableState selectedState;
    /**
     * Unlike in the sibling callbacks, kind is the last constructor parameter, so callers pass it
     * after the state.
     */
    public ColorStateCallback(long colorA, long colorB, MutableState selectedState, int kind) {
        this.kind = kind;
        this.colorA = colorA; this.colorB = colorB; this.selectedState = selectedState;
    }
    @Override
    public final Object invoke(Object p1, Object p2) {
        // Kinds 0, 1 and 2 pick aiLabel, accountLabel and messagesLabel; any other value, such as
        // 3, reaches communityLabel.
        switch (kind) {
            case 2:
                return BottomNavigationKt.messagesLabel(colorA, colorB, selectedState, (Composer) p1, ((Integer) p2).intValue());
            case 1:
                return BottomNavigationKt.accountLabel(colorA, colorB, selectedState, (Composer) p1, ((Integer) p2).intValue());
            case 0:
                return BottomNavigationKt.aiLabel(colorA, colorB, selectedState, (Composer) p1, ((Integer) p2).intValue());
            default:
                return BottomNavigationKt.communityLabel(colorA, colorB, selectedState, (Composer) p1, ((Integer) p2).intValue());
        }
    }
}
