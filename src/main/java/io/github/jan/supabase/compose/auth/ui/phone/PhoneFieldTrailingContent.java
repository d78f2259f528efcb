/*
 * Stores the arguments of a phone field whose value is a TextFieldValue, and replays them as a
 * two-argument Compose callback. The stored arguments include the hint, the readOnly flag and the
 * four ints $changed, $changed1, $changed2 and $defaults. invoke casts its inputs to a Composer
 * and an Integer. It then passes every stored value in constructor order, followed by the composer
 * and that integer. The target is restartPhoneFieldValue when $variant is 0, or
 * restartOutlinedPhoneFieldValue for any other value. Fields are final, so repeated calls hand
 * over the same stored references.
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
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.compose.ui.text.input.VisualTransformation;

import io.github.jan.supabase.compose.auth.ui.FormValidator;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class PhoneFieldTrailingContent implements Function2 {
    public final int $variant;
    /**
     * This is a TextFieldValue, not a String. Both restartPhoneFieldValue and
     * restartOutlinedPhoneFieldValue receive it as their first argument.
     */
    public final TextFieldValue $value;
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
     * This is a boxed Boolean, so null is possible. It is passed along as is.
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
     * Fixed at construction and passed just ahead of the composer, together with $changed1,
     * $changed2 and $defaults. Each call adds its own changed integer after the composer as a
     * separate value.
     */
    public final int $changed;
    public final int $changed1;
    public final int $changed2;
    public final int $defaults;

    /**
     * The argument order in invoke follows this parameter list exactly, with variant last. Several
     * adjacent parameters share a type (booleans, Function2 slots, ints), so a reordering would
     * compile and silently misroute values.
     */
    public PhoneFieldTrailingContent(TextFieldValue value, Function1 onValueChange, FormValidator validator, String mask, char placeholderChar, Modifier modifier, Function2 leadingContent, KeyboardOptions keyboardOptions, KeyboardActions keyboardActions, Function2 trailingContent, boolean enabled, boolean singleLine, Boolean isError, MutableInteractionSource interactionSource, TextStyle textStyle, Shape shape, TextFieldColors colors, VisualTransformation visualTransformation, Function3 content, Function2 placeholder, Function2 supportingText, String hint, boolean readOnly, int changed, int changed1, int changed2, int defaults, int variant) {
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
        // The cast comes before the switch, so a non-Composer argument throws ClassCastException
        // for both branches.
        Composer composerArg = (Composer) composer;
        switch (variant) {
            case 0:
                {
                    // A null changed throws NullPointerException on unboxing. The int becomes the
                    // last argument, after composerArg.
                    int intValue = (Integer) changed;
                    return PhoneFieldKt.restartPhoneFieldValue($value, $onValueChange, $validator, $mask, $placeholderChar, $modifier, $leadingContent, $keyboardOptions, $keyboardActions, $trailingContent, $enabled, $singleLine, $isError, $interactionSource, $textStyle, $shape, $colors, $visualTransformation, $content, $placeholder, $supportingText, $hint, $readOnly, $changed, $changed1, $changed2, $defaults, composerArg, intValue);
                }
            // Every $variant other than 0 lands here; for example, 1 and 3 both reach
            // restartOutlinedPhoneFieldValue.
            default:
                {
                    int intValue = (Integer) changed;
                    return PhoneFieldKt.restartOutlinedPhoneFieldValue($value, $onValueChange, $validator, $mask, $placeholderChar, $modifier, $leadingContent, $keyboardOptions, $keyboardActions, $trailingContent, $enabled, $singleLine, $isError, $interactionSource, $textStyle, $shape, $colors, $visualTransformation, $content, $placeholder, $supportingText, $hint, $readOnly, $changed, $changed1, $changed2, $defaults, composerArg, intValue);
                }
        }
    }
}
