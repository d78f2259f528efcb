/*
 * Binds a content Function3, an enabled flag and a TextFieldValue into a two-argument Kotlin
 * function over a Composer and an Integer, then forwards all five to EmailFieldKt.h or
 * EmailFieldKt.g by a fixed selector.
 */
package io.github.jan.supabase.compose.auth.ui.email;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.input.TextFieldValue;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class EmailValueComposable implements Function2 {
    public final int selector;

    public final Function3 content;

    public final boolean enabled;

    public final TextFieldValue emailValue;

    public EmailValueComposable(Function3 content, boolean enabled, TextFieldValue emailValue, int selector) {
        this.selector = selector;
        this.content = content;
        this.enabled = enabled;
        this.emailValue = emailValue;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        // 0 calls h and any other value calls g; the Integer is unboxed into $changed, so a null
        // p2 throws NullPointerException. It differs from EmailFieldBodyComposable only in holding
        // a TextFieldValue instead of a String.
        switch (selector) {
            case 0: {
                Composer $composer = (Composer) p1;
                int $changed = (Integer) p2;
                return EmailFieldKt.h(content, enabled, emailValue, $composer, $changed);
            }
            default: {
                Composer $composer = (Composer) p1;
                int $changed = (Integer) p2;
                return EmailFieldKt.g(content, enabled, emailValue, $composer, $changed);
            }
        }
    }
}
