/*
 * Wraps a one-argument callback that receives the new phone input. It passes that input, with the
 * stored $onValueChange, $mask and $placeholderChar, to one of four PhoneFieldKt handlers chosen
 * by $variant.
 */
package io.github.jan.supabase.compose.auth.ui.phone;

import androidx.compose.ui.text.input.TextFieldValue;

import kotlin.jvm.functions.Function1;

public final class PhoneFieldTextCallback implements Function1 {
    public final int $variant;
    public final Function1 $onValueChange;
    public final String $mask;
    public final char $placeholderChar;

    public PhoneFieldTextCallback(Function1 onValueChange, String mask, char placeholderChar, int variant) {
        this.$variant = variant;
        this.$onValueChange = onValueChange;
        this.$mask = mask;
        this.$placeholderChar = placeholderChar;
    }

    @Override
    public final Object invoke(Object obj) {
        // Variants 0 and 1 cast the argument to String, while 2 and every other value cast it to
        // TextFieldValue. The variant must match what the caller passes, so a TextFieldValue given
        // with variant 0 throws ClassCastException.
        switch ($variant) {
            case 0:
                {
                    char placeholderChar = $placeholderChar;
                    // A null argument passes this cast and is forwarded as null.
                    String text = (String) obj;
                    return PhoneFieldKt.onPhoneTextChange($onValueChange, $mask, placeholderChar, text);
                }
            case 1:
                {
                    char placeholderChar = $placeholderChar;
                    String text = (String) obj;
                    return PhoneFieldKt.onOutlinedPhoneTextChange($onValueChange, $mask, placeholderChar, text);
                }
            case 2:
                {
                    char placeholderChar = $placeholderChar;
                    TextFieldValue value = (TextFieldValue) obj;
                    return PhoneFieldKt.onPhoneValueChange($onValueChange, $mask, placeholderChar, value);
                }
            default:
                {
                    char placeholderChar = $placeholderChar;
                    TextFieldValue value = (TextFieldValue) obj;
                    return PhoneFieldKt.onOutlinedPhoneValueChange($onValueChange, $mask, placeholderChar, value);
                }
        }
    }
}
