/*
 * Replays AuthTextField with every argument captured at construction, acting as the restart lambda
 * Compose calls when the field must recompose. Fourteen values are stored, and one more argument
 * is always passed as null. The change bits come in two words because the parameter list is too
 * long for one int.
 */
package app.authentication.presentation;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.input.VisualTransformation;
import com.zalrotor.app.navigation.AuthTextFieldKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class AuthTextFieldContent implements Function2 {
    public final String label;
    public final Function1 onValueChange;
    public final String value;
    public final Modifier modifier;
    public final KeyboardOptions keyboardOptions;
    public final KeyboardActions keyboardActions;
    public final Function2 placeholder;
    public final Function2 trailingIcon;
    public final VisualTransformation visualTransformation;
    public final boolean singleLine;
    public final Function2 leadingIcon;
    public final boolean enabled;
    public final boolean isError;
    public final MutableInteractionSource interactionSource;
    /**
     * First word of change bits; invoke sets its bit 0 to force the replay to run.
     */
    public final int changed;
    /**
     * Second word of change bits, for the later parameters; invoke passes it through
     * updateChangedFlags but ORs no bit into it.
     */
    public final int changed1;
    /**
     * Default mask passed unchanged, so parameters that took their defaults in the first call take
     * them again on replay.
     */
    public final int defaults;

    public AuthTextFieldContent(String label, Function1 onValueChange, String value, Modifier modifier, KeyboardOptions keyboardOptions, KeyboardActions keyboardActions, Function2 placeholder, Function2 trailingIcon, VisualTransformation visualTransformation, boolean singleLine, Function2 leadingIcon, boolean enabled, boolean isError, MutableInteractionSource interactionSource, int changed, int changed1, int defaults) {
        this.label = label;
        this.onValueChange = onValueChange;
        this.value = value;
        this.modifier = modifier;
        this.keyboardOptions = keyboardOptions;
        this.keyboardActions = keyboardActions;
        this.placeholder = placeholder;
        this.trailingIcon = trailingIcon;
        this.visualTransformation = visualTransformation;
        this.singleLine = singleLine;
        this.leadingIcon = leadingIcon;
        this.enabled = enabled;
        this.isError = isError;
        this.interactionSource = interactionSource;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Both words are rebuilt on each invoke; the caller's int is only checked to be an Integer
        // and is then ignored.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int changedFlags1 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
        // Arguments follow the declared field order; the fifteenth slot receives null instead of a
        // captured value.
        AuthTextFieldKt.AuthTextField(this.label, this.onValueChange, this.value, this.modifier, this.keyboardOptions, this.keyboardActions, this.placeholder, this.trailingIcon, this.visualTransformation, this.singleLine, this.leadingIcon, this.enabled, this.isError, this.interactionSource, null, composer, changedFlags, changedFlags1, this.defaults);
        return Unit.INSTANCE;
    }
}
