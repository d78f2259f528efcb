/*
 * Holds every argument of one ZalrotorField call so that Compose can replay the call with a new
 * Composer. The constructor only stores values, and invoke reads them in declaration order. After
 * the captured values, ZalrotorField receives the Composer and three ints. The first mask gets the
 * force bit and goes through updateChangedFlags, the second goes through updateChangedFlags alone,
 * and the defaults mask passes as stored.
 */
package app.authentication.presentation;

import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.input.VisualTransformation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Carries one call to ZalrotorField for recomposition. The fields are in the same order as
 * ZalrotorField's parameters, so changes to that signature must be mirrored here and in the
 * constructor.
 */
public final class TextFieldContentLambda implements Function2 {
    public final String value;
    public final Function1 onValueChange;
    public final String placeholder;
    public final String label;
    public final Function2 leadingIcon;
    public final Function2 trailingIcon;
    public final VisualTransformation visualTransformation;
    public final KeyboardOptions keyboardOptions;
    public final KeyboardActions keyboardActions;
    public final boolean singleLine;
    public final String supportingText;
    public final Modifier modifier;
    /**
     * Changed bits for the leading parameters; a Compose changed int holds bits for about ten
     * parameters, so the twelve captured ones spill over into changedFlags2.
     */
    public final int changedFlags;
    /**
     * Changed bits for the parameters that do not fit in changedFlags; it never receives the force
     * bit.
     */
    public final int changedFlags2;
    /**
     * Marks which parameters the original caller left at their defaults; invoke forwards it
     * unmodified.
     */
    public final int defaultFlags;

    public TextFieldContentLambda(final String value, final Function1 onValueChange, final String placeholder, final String label, final Function2 leadingIcon, final Function2 trailingIcon, final VisualTransformation visualTransformation, final KeyboardOptions keyboardOptions, final KeyboardActions keyboardActions, final boolean singleLine, final String supportingText, final Modifier modifier, final int changedFlags, final int changedFlags2, final int defaultFlags) {
        this.value = value;
        this.onValueChange = onValueChange;
        this.placeholder = placeholder;
        this.label = label;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.visualTransformation = visualTransformation;
        this.keyboardOptions = keyboardOptions;
        this.keyboardActions = keyboardActions;
        this.singleLine = singleLine;
        this.supportingText = supportingText;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
         Composer composer = (Composer)o;
        ((Integer)o2).getClass();
         // Only the first mask gains bit 0: with changedFlags 4 and changedFlags2 4, ZalrotorField
         // receives updateChangedFlags(5) and updateChangedFlags(4).
         int updateChangedFlags0 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 0x1);
         int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags2);
        // The second argument was only checked as an Integer. The composer plus the three flag
        // values are all ZalrotorField receives beyond the captured parameters.
        AuthComponentsKt.ZalrotorField(this.value, this.onValueChange, this.placeholder, this.label, this.leadingIcon, this.trailingIcon, this.visualTransformation, this.keyboardOptions, this.keyboardActions, this.singleLine, this.supportingText, this.modifier, composer, updateChangedFlags0, updateChangedFlags2, this.defaultFlags);
        // Unit is returned whatever ZalrotorField produces, matching the Function2 contract used
        // for restart lambdas.
        return Unit.INSTANCE;
    }
}
