/*
 * Captures every setting of a String-based email field, with a validator and a content Function3,
 * and supplies them later in one call. invoke takes a MutableState, a Composer and an Integer,
 * casts them, and passes the eighteen captured values followed by those three to EmailFieldKt.c or
 * EmailFieldKt.e, depending only on the fixed selector. It mirrors EmailFieldComposable except
 * that the field text is held as a plain String instead of a TextFieldValue.
 */
package io.github.jan.supabase.compose.auth.ui.email;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.TextStyle;

import io.github.jan.supabase.compose.auth.ui.FormValidator;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class EmailFieldStateComposable implements Function3 {
    /**
     * 0 selects EmailFieldKt.c and every other value EmailFieldKt.e.
     */
    public final int selector;

    /**
     * The current field text, passed as the first argument to whichever helper runs.
     */
    public final String email;

    /**
     * Boxed, so null is a possible value and is forwarded as is.
     */
    public final Boolean optionalFlag;

    public final Function1 onValueChange;

    public final Modifier modifier;

    public final boolean readOnly;

    public final TextStyle textStyle;

    public final Function2 leadingIcon;

    public final Function2 trailingIcon;

    public final Function2 supportingText;

    public final Function2 placeholder;

    public final KeyboardOptions keyboardOptions;

    public final KeyboardActions keyboardActions;

    public final boolean singleLine;

    public final MutableInteractionSource interactionSource;

    public final Shape shape;

    public final TextFieldColors colors;

    /**
     * Forwarded only; nothing in this class calls it.
     */
    public final FormValidator validator;

    public final Function3 content;

    /**
     * Stores each argument once; all fields are final, so an instance never changes after
     * construction.
     */
    public EmailFieldStateComposable(String email, Boolean optionalFlag, Function1 onValueChange, Modifier modifier, boolean readOnly, TextStyle textStyle, Function2 leadingIcon, Function2 trailingIcon, Function2 supportingText, Function2 placeholder, KeyboardOptions keyboardOptions, KeyboardActions keyboardActions, boolean singleLine, MutableInteractionSource interactionSource, Shape shape, TextFieldColors colors, FormValidator validator, Function3 content, int selector) {
        this.selector = selector;
        this.email = email;
        this.optionalFlag = optionalFlag;
        this.onValueChange = onValueChange;
        this.modifier = modifier;
        this.readOnly = readOnly;
        this.textStyle = textStyle;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.supportingText = supportingText;
        this.placeholder = placeholder;
        this.keyboardOptions = keyboardOptions;
        this.keyboardActions = keyboardActions;
        this.singleLine = singleLine;
        this.interactionSource = interactionSource;
        this.shape = shape;
        this.colors = colors;
        this.validator = validator;
        this.content = content;
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        // Both branches cast p1 to MutableState and p2 to Composer and unbox p3 into $changed; a
        // null p3 throws NullPointerException and a wrongly typed argument throws
        // ClassCastException.
        switch (selector) {
            case 0: {
                MutableState validateInputState = (MutableState) p1;
                Composer $composer = (Composer) p2;
                int $changed = (Integer) p3;
                return EmailFieldKt.c(email, optionalFlag, onValueChange, modifier, readOnly, textStyle, leadingIcon, trailingIcon, supportingText, placeholder, keyboardOptions, keyboardActions, singleLine, interactionSource, shape, colors, validator, content, validateInputState, $composer, $changed);
            }
            // Runs for every selector except 0, with exactly the same arguments as case 0.
            default: {
                MutableState validateInputState = (MutableState) p1;
                Composer $composer = (Composer) p2;
                int $changed = (Integer) p3;
                return EmailFieldKt.e(email, optionalFlag, onValueChange, modifier, readOnly, textStyle, leadingIcon, trailingIcon, supportingText, placeholder, keyboardOptions, keyboardActions, singleLine, interactionSource, shape, colors, validator, content, validateInputState, $composer, $changed);
            }
        }
    }
}
