/*
 * Turns a two-argument Compose callback, taking a Composer and an Integer of change flags, into a
 * call on one of four PhoneFieldKt slot functions chosen by $variant, passing along the captured
 * $content and $enabled.
 */
package io.github.jan.supabase.compose.auth.ui.phone;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class PhoneFieldComposableLambda implements Function2 {
    public final int $variant;
    public final Function3 $content;
    public final boolean $enabled;

    public PhoneFieldComposableLambda(Function3 content, boolean enabled, int variant) {
        this.$variant = variant;
        this.$content = content;
        this.$enabled = enabled;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        int variant = this.$variant;
        Composer composerArg = (Composer) composer;
        // A null changed throws NullPointerException here when it is unboxed, before any branch
        // runs.
        int intValue = (Integer) changed;
        // Variant 0 calls phoneTextContentSlot, 1 calls outlinedPhoneTextContentSlot and 2 calls
        // phoneValueContentSlot. Any other number, such as 3 or -1, reaches the default branch.
        switch (variant) {
            case 0:
                return PhoneFieldKt.phoneTextContentSlot($content, $enabled, composerArg, intValue);
            case 1:
                return PhoneFieldKt.outlinedPhoneTextContentSlot($content, $enabled, composerArg, intValue);
            case 2:
                return PhoneFieldKt.phoneValueContentSlot($content, $enabled, composerArg, intValue);
            default:
                return PhoneFieldKt.outlinedPhoneValueContentSlot($content, $enabled, composerArg, intValue);
        }
    }
}
