/*
 * Two-argument composable body that draws a compact input field from captured arguments. It
 * captures a hint, the current value, a change handler, a flags int, a modifier and two composer
 * flag ints. On invoke only the composer, taken from the first argument, is new; the second
 * argument is never read.
 */
package app.priberex.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class NeededTextFieldLambda implements Function2 {
    public final String hint;
    public final String value;
    public final Function1 onValueChange;
    public final int flags;
    public final androidx.compose.ui.Modifier modifier;
    public final int changedFlags;
    public final int defaultFlags;

    public NeededTextFieldLambda(String hint, String value, Function1 onValueChange, int flags, Modifier modifier, int changedFlags, int defaultFlags) {
        this.hint = hint;
        this.value = value;
        this.onValueChange = onValueChange;
        // This flags value goes before the modifier and is separate from changedFlags and
        // defaultFlags, which follow the composer.
        this.flags = flags;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object a1, Object a2) {
        Composer composer = (Composer) a1;
        AddNeededPostScreenKt.compactInputField(
                hint, value, onValueChange, flags, modifier, composer, changedFlags, defaultFlags);
        return Unit.INSTANCE;
    }
}
