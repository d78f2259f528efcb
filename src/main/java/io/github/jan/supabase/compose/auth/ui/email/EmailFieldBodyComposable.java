/*
 * Binds a content Function3, an enabled flag and an email string into a two-argument Kotlin
 * function over a Composer and an Integer, then forwards all five to one of two EmailFieldKt
 * helpers chosen by a fixed selector.
 */
package io.github.jan.supabase.compose.auth.ui.email;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class EmailFieldBodyComposable implements Function2 {
    public final int selector;

    public final Function3 content;

    public final boolean enabled;

    public final String email;

    public EmailFieldBodyComposable(Function3 content, boolean enabled, String email, int selector) {
        this.selector = selector;
        this.content = content;
        this.enabled = enabled;
        this.email = email;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        // The captured values go first and the call-time Composer and $changed last; 0 calls d and
        // any other selector calls j. A null p2 fails with NullPointerException when unboxed into
        // $changed.
        switch (selector) {
            case 0: {
                Composer $composer = (Composer) p1;
                int $changed = (Integer) p2;
                return EmailFieldKt.d(content, enabled, email, $composer, $changed);
            }
            default: {
                Composer $composer = (Composer) p1;
                int $changed = (Integer) p2;
                return EmailFieldKt.j(content, enabled, email, $composer, $changed);
            }
        }
    }
}
