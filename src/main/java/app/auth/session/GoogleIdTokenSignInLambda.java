package app.auth.session;

import io.github.jan.supabase.auth.AuthImpl;
import io.github.jan.supabase.auth.providers.Google;
import io.github.jan.supabase.auth.providers.builtin.IDToken;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * One lambda class serving several callbacks, picked by $callbackKind. Kind 0 fills an IDToken
 * config, 1 and 2 forward to AuthImpl, and any other kind runs the message update.
 */
public final class GoogleIdTokenSignInLambda implements Function1 {
    public final int $callbackKind;
    public final String nonce;
    public final String value;

    /**
     * The first string becomes value and the second becomes nonce. For the update kind, these are
     * the last read message id and conversationId parameters.
     */
    public GoogleIdTokenSignInLambda(String str, String str2, int i) {
        this.$callbackKind = i;
        this.value = str;
        this.nonce = str2;
    }

    @Override
    public final Object invoke(Object p1) {
        try {
            switch (this.$callbackKind) {
                case 0:
                    IDToken.Config config = (IDToken.Config) p1;
                    config.setIdToken(this.value);
                    config.setProvider(Google.INSTANCE);
                    config.setNonce(this.nonce);
                    return Unit.INSTANCE;
                case 1:
                    return AuthImpl.m(this.value, this.nonce, (ff.y_2) p1);
                case 2:
                    return AuthImpl.j(this.value, this.nonce, (ff.y_2) p1);
                default:
                    m3.c_2 stmt = ((m3.a_2) p1).r0("UPDATE messages SET readAt = (SELECT createdAt FROM messages WHERE id = ?1) WHERE conversationId = ?2 AND isFromCurrentUser = 0 AND readAt IS NULL");
                    try {
                        // value fills the first placeholder (the last read message id) and nonce the second
                        // (conversationId). Each uses a separate call when it is null.
                        if (this.value == null) {
                            stmt.g(1);
                        } else {
                            stmt.v(1, this.value);
                        }
                        if (this.nonce == null) {
                            stmt.g(2);
                        } else {
                            stmt.v(2, this.nonce);
                        }
                        stmt.p0();
                        return Unit.INSTANCE;
                    } finally {
                        stmt.close();
                    }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions from the statement without wrapping them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
