/*
 * Stores the arguments of a phone field whose value is a String, and replays them as a
 * two-argument Compose callback. Besides the field settings, it holds a hint, a readOnly flag, and
 * the four ints $changed, $changed1, $changed2 and $defaults. invoke takes a Composer and an
 * Integer, and passes the stored values in constructor order, then the composer, then that
 * integer. The target is restartPhoneFieldText when $variant is 0, or
 * restartOutlinedPhoneFieldText otherwise. The final fields never change after construction, so
 * only the composer and the incoming integer vary between calls.
 */
package io.github.jan.supabase.compose.auth.ui.phone;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.input.VisualTransformation;

import io.github.jan.supabase.compose.auth.ui.FormValidator;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class PhoneFieldSupportingContent implements Function2 {
    public final int $variant;
    public final String $value;
    public final Function1 $onValueChange;
    public final FormValidator $validator;
    public final String $mask;
    public final char $placeholderChar;
    public final Modifier $modifier;
    public final Function2 $leadingContent;
    public final KeyboardOptions $keyboardOptions;
    public final KeyboardActions $keyboardActions;
    public final Function2 $trailingContent;
    public final boolean $enabled;
    public final boolean $singleLine;
    /**
     * This is a boxed Boolean and may be null. It is forwarded without unboxing.
     */
    public final Boolean $isError;
    public final MutableInteractionSource $interactionSource;
    public final TextStyle $textStyle;
    public final Shape $shape;
    public final TextFieldColors $colors;
    public final VisualTransformation $visualTransformation;
    public final Function3 $content;
    public final Function2 $placeholder;
    public final Function2 $supportingText;
    public final String $hint;
    public final boolean $readOnly;
    /**
     * The ints $changed, $changed1, $changed2 and $defaults are fixed when the object is built.
     * They are passed just before the composer, and they are separate from the changed integer
     * that invoke receives on each call.
     */
    public final int $changed;
    public final int $changed1;
    public final int $changed2;
    public final int $defaults;

    /**
     * The argument list in invoke repeats this parameter order. Many neighbours share a type: four
     * ints at the end, three booleans, and four Function2 slots. A reordering would compile and
     * quietly misplace values.
     */
    public PhoneFieldSupportingContent(String value, Function1 onValueChange, FormValidator validator, String mask, char placeholderChar, Modifier modifier, Function2 leadingContent, KeyboardOptions keyboardOptions, KeyboardActions keyboardActions, Function2 trailingContent, boolean enabled, boolean singleLine, Boolean isError, MutableInteractionSource interactionSource, TextStyle textStyle, Shape shape, TextFieldColors colors, VisualTransformation visualTransformation, Function3 content, Function2 placeholder, Function2 supportingText, String hint, boolean readOnly, int changed, int changed1, int changed2, int defaults, int variant) {
        this.$variant = variant;
        this.$value = value;
        this.$onValueChange = onValueChange;
        this.$validator = validator;
        this.$mask = mask;
        this.$placeholderChar = placeholderChar;
        this.$modifier = modifier;
        this.$leadingContent = leadingContent;
        this.$keyboardOptions = keyboardOptions;
        this.$keyboardActions = keyboardActions;
        this.$trailingContent = trailingContent;
        this.$enabled = enabled;
        this.$singleLine = singleLine;
        this.$isError = isError;
        this.$interactionSource = interactionSource;
        this.$textStyle = textStyle;
        this.$shape = shape;
        this.$colors = colors;
        this.$visualTransformation = visualTransformation;
        this.$content = content;
        this.$placeholder = placeholder;
        this.$supportingText = supportingText;
        this.$hint = hint;
        this.$readOnly = readOnly;
        this.$changed = changed;
        this.$changed1 = changed1;
        this.$changed2 = changed2;
        this.$defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        int variant = this.$variant;
        // This cast runs before the switch. A second argument that is not a Composer throws
        // ClassCastException for either variant.
        Composer composerArg = (Composer) composer;
        switch (variant) {
            case 0:
                {
                    // A null changed throws NullPointerException on unboxing. This int follows
                    // composerArg as the last argument.
                    int intValue = (Integer) changed;
                    return PhoneFieldKt.restartPhoneFieldText($value, $onValueChange, $validator, $mask, $placeholderChar, $modifier, $leadingContent, $keyboardOptions, $keyboardActions, $trailingContent, $enabled, $singleLine, $isError, $interactionSource, $textStyle, $shape, $colors, $visualTransformation, $content, $placeholder, $supportingText, $hint, $readOnly, $changed, $changed1, $changed2, $defaults, composerArg, intValue);
                }
            // Reached for any $variant except 0; for instance, 1 and 9 both call the outlined
            // function.
            default:
                {
                    int intValue = (Integer) changed;
                    return PhoneFieldKt.restartOutlinedPhoneFieldText($value, $onValueChange, $validator, $mask, $placeholderChar, $modifier, $leadingContent, $keyboardOptions, $keyboardActions, $trailingContent, $enabled, $singleLine, $isError, $interactionSource, $textStyle, $shape, $colors, $visualTransformation, $content, $placeholder, $supportingText, $hint, $readOnly, $changed, $changed1, $changed2, $defaults, composerArg, intValue);
                }
        }
    }
}
