/*
 * A one-argument function object with eight branches chosen by kind, each using the stored int
 * operand. Kind 0 goes to PaneExpansionState.c and kind 4 to a CallbackManagerImpl helper. Kind 5
 * goes to a WebSocketDeflateExtension.Config helper, kind 6 and every other kind do plain integer
 * arithmetic, and kind 1 always throws.
 */
package androidx.compose.material3.adaptive.layout;


import io.github.jan.supabase.compose.auth.ui.password.PasswordRule;
import io.github.jan.supabase.realtime.CallbackManagerImpl;
import io.github.jan.supabase.realtime.RealtimeCallback;
import io.ktor.websocket.Frame;
import io.ktor.websocket.WebSocketDeflateExtension;

import kotlin.jvm.functions.Function1;

public final class IntOperationFunction implements Function1 {
    // selects the lambda body run by invoke()
    public final int kind;
    public final int operand;

    /**
     * The operand comes first and kind second, so swapping the two values silently selects a
     * different branch.
     */
    public IntOperationFunction(int i, int i2) {
        this.kind = i2;
        this.operand = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return Integer.valueOf(PaneExpansionState.c(this.operand, ((Integer) obj).intValue()));
            case 1:
                ((Integer) obj).intValue();
                throw new IndexOutOfBoundsException(("Collection doesn't contain element at index " + this.operand + '.'));
            case 2:
                return ((PasswordRule.Companion) null).e(this.operand, (String) obj);
            case 3:
                return ((PasswordRule.Companion) null).b(this.operand, (String) obj);
            case 4:
                return CallbackManagerImpl.a(this.operand, (RealtimeCallback.BroadcastCallback) obj);
            case 5:
                return WebSocketDeflateExtension.Config.d(this.operand, (Frame) obj);
            case 6:
                // Example: with operand 4 and argument 3 the result is 12. Int multiplication
                // wraps on overflow.
                return Integer.valueOf(((Integer) obj).intValue() * this.operand);
            default:
                // Every kind not matched above lands here. Operand 4 and argument 3 give -12.
                // Negating Integer.MIN_VALUE yields Integer.MIN_VALUE itself.
                return Integer.valueOf((-((Integer) obj).intValue()) * this.operand);
        }
    }
}
