/*
 * Stores twenty-one arguments of a phone field whose value is a plain String, for later use as a
 * three-argument Compose callback. invoke casts its arguments to a MutableState, a Composer and an
 * Integer of change flags, and appends them after the stored values. It then calls
 * phoneFieldTextContent when $variant is 0, or outlinedPhoneFieldTextContent otherwise. The fields
 * are final and written only in the constructor, so every call passes the same stored references.
 * Only the state, the composer and the flag integer differ from one call to the next.
 */
package io.github.jan.supabase.compose.auth.ui.phone;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.input.VisualTransformation;

import io.github.jan.supabase.compose.auth.ui.FormValidator;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class PhoneFieldLabelContent implements Function3 {
    public final int $variant;
    /**
     * Stored as a String. Both functions reached from invoke take it as their first argument,
     * ahead of $isError and $onValueChange.
     */
    public final String $value;
    /**
     * This is a boxed Boolean that may be null. It is forwarded as is, without being unboxed here.
     */
    public final Boolean $isError;
    public final Function1 $onValueChange;
    public final String $mask;
    public final char $placeholderChar;
    public final Modifier $modifier;
    public final boolean $enabled;
    public final TextStyle $textStyle;
    public final Function2 $leadingContent;
    public final Function2 $trailingContent;
    public final Function2 $placeholder;
    public final Function2 $supportingText;
    public final VisualTransformation $visualTransformation;
    public final KeyboardOptions $keyboardOptions;
    public final KeyboardActions $keyboardActions;
    public final boolean $singleLine;
    public final MutableInteractionSource $interactionSource;
    public final Shape $shape;
    public final TextFieldColors $colors;
    public final FormValidator $validator;
    public final Function3 $content;

    /**
     * The call in invoke lists the fields in this same order. Neighbouring Function2 slots and the
     * booleans share types, so a swap would compile but route the wrong value.
     */
    public PhoneFieldLabelContent(String value, Boolean isError, Function1 onValueChange, String mask, char placeholderChar, Modifier modifier, boolean enabled, TextStyle textStyle, Function2 leadingContent, Function2 trailingContent, Function2 placeholder, Function2 supportingText, VisualTransformation visualTransformation, KeyboardOptions keyboardOptions, KeyboardActions keyboardActions, boolean singleLine, MutableInteractionSource interactionSource, Shape shape, TextFieldColors colors, FormValidator validator, Function3 content, int variant) {
        this.$variant = variant;
        this.$value = value;
        this.$isError = isError;
        this.$onValueChange = onValueChange;
        this.$mask = mask;
        this.$placeholderChar = placeholderChar;
        this.$modifier = modifier;
        this.$enabled = enabled;
        this.$textStyle = textStyle;
        this.$leadingContent = leadingContent;
        this.$trailingContent = trailingContent;
        this.$placeholder = placeholder;
        this.$supportingText = supportingText;
        this.$visualTransformation = visualTransformation;
        this.$keyboardOptions = keyboardOptions;
        this.$keyboardActions = keyboardActions;
        this.$singleLine = singleLine;
        this.$interactionSource = interactionSource;
        this.$shape = shape;
        this.$colors = colors;
        this.$validator = validator;
        this.$content = content;
    }

    @Override
    public final Object invoke(Object mutableState, Object composer, Object changed) {
        int variant = this.$variant;
        // These casts happen before the switch. A wrong argument type fails with
        // ClassCastException no matter which $variant is set.
        MutableState state = (MutableState) mutableState;
        Composer composerArg = (Composer) composer;
        switch (variant) {
            case 0:
                {
                    // A null changed throws NullPointerException on unboxing. The int is passed
                    // after the state and the composer, as the final argument.
                    int intValue = (Integer) changed;
                    return PhoneFieldKt.phoneFieldTextContent($value, $isError, $onValueChange, $mask, $placeholderChar, $modifier, $enabled, $textStyle, $leadingContent, $trailingContent, $placeholder, $supportingText, $visualTransformation, $keyboardOptions, $keyboardActions, $singleLine, $interactionSource, $shape, $colors, $validator, $content, state, composerArg, intValue);
                }
            // Every $variant other than 0 ends here, for example 1 or 4.
            default:
                {
                    int intValue = (Integer) changed;
                    return PhoneFieldKt.outlinedPhoneFieldTextContent($value, $isError, $onValueChange, $mask, $placeholderChar, $modifier, $enabled, $textStyle, $leadingContent, $trailingContent, $placeholder, $supportingText, $visualTransformation, $keyboardOptions, $keyboardActions, $singleLine, $interactionSource, $shape, $colors, $validator, $content, state, composerArg, intValue);
                }
        }
    }
}
