/*
 * Stores twenty-one arguments of a phone field whose value is a TextFieldValue, so they can be
 * handed later to a three-argument Compose callback. When invoke receives a MutableState, a
 * Composer and an Integer of change flags, it adds these three after the stored arguments. It then
 * forwards everything to phoneFieldValueContent when $variant is 0, or to
 * outlinedPhoneFieldValueContent for any other value. Every field is final and set once by the
 * constructor. Repeated invocations therefore pass the same stored references, and only the three
 * invoke arguments change between calls.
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
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.compose.ui.text.input.VisualTransformation;

import io.github.jan.supabase.compose.auth.ui.FormValidator;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class PhoneFieldInputContent implements Function3 {
    /**
     * Read once per invoke. The value 0 selects the filled target, and every other value selects
     * the outlined one.
     */
    public final int $variant;
    public final TextFieldValue $value;
    /**
     * This is a boxed Boolean, so it may be null. It is passed through unchanged and never unboxed
     * in this class.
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
     * The parameters are stored in the same order in which invoke passes them on, with variant
     * last. Two Function2 slots or two boolean flags placed next to each other could be swapped
     * and still compile, so keep that order when changing either list.
     */
    public PhoneFieldInputContent(TextFieldValue value, Boolean isError, Function1 onValueChange, String mask, char placeholderChar, Modifier modifier, boolean enabled, TextStyle textStyle, Function2 leadingContent, Function2 trailingContent, Function2 placeholder, Function2 supportingText, VisualTransformation visualTransformation, KeyboardOptions keyboardOptions, KeyboardActions keyboardActions, boolean singleLine, MutableInteractionSource interactionSource, Shape shape, TextFieldColors colors, FormValidator validator, Function3 content, int variant) {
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
    public final Object invoke(Object state, Object composer, Object changed) {
        int variant = this.$variant;
        // Both casts run before the switch. A first argument that is not a MutableState, or a
        // second that is not a Composer, throws ClassCastException whatever $variant holds.
        MutableState mutableState = (MutableState) state;
        Composer composerArg = (Composer) composer;
        switch (variant) {
            case 0:
                {
                    // A null changed throws NullPointerException on unboxing. The resulting int
                    // goes last, after the state and the composer.
                    int intValue = (Integer) changed;
                    return PhoneFieldKt.phoneFieldValueContent($value, $isError, $onValueChange, $mask, $placeholderChar, $modifier, $enabled, $textStyle, $leadingContent, $trailingContent, $placeholder, $supportingText, $visualTransformation, $keyboardOptions, $keyboardActions, $singleLine, $interactionSource, $shape, $colors, $validator, $content, mutableState, composerArg, intValue);
                }
            // Reached for every $variant except 0; for example, 1 and 7 both go to the outlined
            // function.
            default:
                {
                    int intValue = (Integer) changed;
                    return PhoneFieldKt.outlinedPhoneFieldValueContent($value, $isError, $onValueChange, $mask, $placeholderChar, $modifier, $enabled, $textStyle, $leadingContent, $trailingContent, $placeholder, $supportingText, $visualTransformation, $keyboardOptions, $keyboardActions, $singleLine, $interactionSource, $shape, $colors, $validator, $content, mutableState, composerArg, intValue);
                }
        }
    }
}
