/*
 * Holds one composable lambda singleton that draws a plain "Unblock" label inside a row.
 * UnblockContent forwards straight to the private body. The body null-checks the row scope and
 * skips when the flags allow. Otherwise it emits the label with every style slot left at its zero
 * or null value, wrapped in a trace span only while tracing is active.
 */
package app.accounts.ui;

import androidx.compose.foundation.layout.RowScope;
import app.composables.bridge.TextKt;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.messages.ui.ComposableLambdaInvoker;

import kotlin.Unit;

public abstract class BlockedUsersComposables {

    /**
     * The key -651350815 is the same number unblockBody passes to traceEventStart, so the two must
     * change together.
     */
    public static final ComposableLambda unblockLambda = ComposableLambdaKt.composableLambdaInstance(-651350815, false, new ComposableLambdaInvoker(27));

    public static Unit UnblockContent(RowScope rowScope, Composer composer, int changed) {
        return unblockBody(rowScope, composer, changed);
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit unblockBody(RowScope rowScope, Composer composer, int changed) {
        rowScope.getClass();

        // (changed & 17) != 16 lets the composer skip only when bit 4 is set and bit 0 is clear.
        // For example, changed = 16 may skip, while changed = 17 or changed = 0 runs the body.
        if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-651350815, changed, -1, "com.zalrotor.app.accounts_management.ComposableSingletons$BlockedUsersScreenKt.lambda$-651350815.<anonymous> (BlockedUsersScreen.kt:161)");

            }
            String str = "Unblock";
            TextKt.Text_Nvy7gAk(str, null, 0L, null, 0L, null, null, null, 0L, null, null,
                    0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();

            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;

    }
}
