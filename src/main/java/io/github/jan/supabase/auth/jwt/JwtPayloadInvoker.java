/*
 * Wraps one JwtPayload in a no-argument Kotlin function that hands it to one of three static
 * JwtPayload helpers, picked by a selector fixed at construction.
 */
package io.github.jan.supabase.auth.jwt;

import kotlin.jvm.functions.Function0;

public final class JwtPayloadInvoker implements Function0 {
    public final int selector;
    public final JwtPayload payload;

    public JwtPayloadInvoker(JwtPayload payload, int selector) {
        this.selector = selector;
        this.payload = payload;
    }

    @Override
    public Object invoke() {
        // 0 goes to c, 1 to a, and any other value to b, so every selector dispatches somewhere.
        switch (selector) {
            case 0:
                return JwtPayload.c(payload);
            case 1:
                return JwtPayload.a(payload);
            default:
                return JwtPayload.b(payload);
        }
    }
}
