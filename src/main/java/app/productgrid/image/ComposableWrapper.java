/*
 * Adapts two row-scoped composable functions to the three-argument Function3 interface, choosing
 * the target by kind. invoke casts its arguments to RowScope, Composer and Integer, then passes
 * them together with the stored flags and payload to either a ReviewComposablesKt or a
 * NotificationScreenKt function.
 */
package app.productgrid.image;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;

import app.account.theme.AccountModuleColors;
import app.notification.ui.NotificationScreenKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class ComposableWrapper implements Function3 {
    // Selects which of the two merged variants runs.
    public final int kind;
    /**
     * Passed unchanged as the first argument to whichever target runs.
     */
    public final int flags;
    public final Object payload;


    /**
     * Arguments arrive in the order flags, payload, kind, which differs from the field order
     * above.
     */
    public ComposableWrapper(int flags, Object payload,int kind) {
        this.kind = kind;
        this.flags = flags;
        this.payload = payload;
    }

    @Override
    public Object invoke(Object o, Object o2, Object o3) {
        // payload's type depends on kind: an AccountModuleColors for kind 0, a Function0 otherwise. A
        // mismatch throws ClassCastException.
        switch (kind) {
            case 0:
                AccountModuleColors accountModuleColors = (AccountModuleColors) payload;
                RowScope rowScope = (RowScope) o;
                Composer composer = (Composer) o2;
                return ReviewComposablesKt.replyCountLabel(
                        flags,
                        accountModuleColors,
                        rowScope,
                        composer,
                        (Integer) o3
                );
            // Every kind other than 0 lands here, so kinds 1 and 7 behave alike.
            default:
                Function0 function0 = (Function0) payload;
                RowScope scope = (RowScope) o;
                Composer compose = (Composer) o2;

                return NotificationScreenKt.notificationsTopBarActions(
                        flags,
                        function0,
                        scope,
                        compose,
                        (Integer) o3
                );
        }
    }
}
