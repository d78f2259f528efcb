/*
 * Two-argument composable body that draws a transparent text field from captured arguments. It
 * captures the value, a change handler, a label, a text style, a modifier, a flags int, keyboard
 * options and two composer flag ints. On invoke only the composer, taken from the first argument,
 * is supplied fresh; the second argument is never read.
 */
package app.priberex.ui;

import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TextFieldLambda implements Function2 {
    public final String value;
    public final Function1 onValueChange;
    public final String label;
    public final TextStyle textStyle;
    public final Modifier modifier;
    /**
     * Passed before the keyboard options and kept separate from changedFlags and defaultFlags,
     * which go after the composer.
     */
    public final int flags;
    public final KeyboardOptions keyboardOptions;
    public final int changedFlags;
    public final int defaultFlags;

    public TextFieldLambda(String value, Function1 onValueChange, String label, TextStyle textStyle, Modifier modifier, int flags, KeyboardOptions keyboardOptions, int changedFlags, int defaultFlags) {
        this.value = value;
        this.onValueChange = onValueChange;
        this.label = label;
        this.textStyle = textStyle;
        this.modifier = modifier;
        this.flags = flags;
        this.keyboardOptions = keyboardOptions;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object a1, Object a2) {
        Composer composer = (Composer) a1;
        // Several of these arguments are ints, so swapping flags, changedFlags or defaultFlags
        // still compiles but passes wrong values. The order must match transparentTextField's
        // parameters exactly.
        AddNeededPostScreenKt.transparentTextField(
                value, onValueChange, label, textStyle, modifier, flags, keyboardOptions,
                composer, changedFlags, defaultFlags
        );
        return Unit.INSTANCE;
    }
}
