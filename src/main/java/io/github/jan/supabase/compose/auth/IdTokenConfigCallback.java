/*
 * Adapts a captured IdTokenCallback.Result into a one-argument Kotlin function over
 * IDToken.Config, forwarding both to one of two callback helpers on ComposeAuth's companion.
 */
package io.github.jan.supabase.compose.auth;

import io.github.jan.supabase.auth.providers.builtin.IDToken;

import kotlin.jvm.functions.Function1;

public final class IdTokenConfigCallback implements Function1 {
    public final int selector;
    public final IdTokenCallback.Result result;

    public IdTokenConfigCallback(IdTokenCallback.Result result, int selector) {
        this.selector = selector;
        this.result = result;
    }

    @Override
    public Object invoke(final Object config) {
        // The argument is cast to IDToken.Config before the call, so any other type throws
        // ClassCastException; 0 picks the LINK_IDENTITY_CALLBACK helper and any other value the
        // SIGN_IN_CALLBACK one.
        switch (selector) {
            case 0:
                return ComposeAuth$Companion$LINK_IDENTITY_CALLBACK$1.a(result, (IDToken.Config) config);
            default:
                return ComposeAuth$Companion$SIGN_IN_CALLBACK$1.a(result, (IDToken.Config) config);
        }
    }
}
