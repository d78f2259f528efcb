/*
 * Holds one shared composable lambda whose body draws a fixed debug label, "RUN VECTORIZATION
 * (DEBUG)", inside a row. The shared instance is built from a ComposableLambdaInvoker given the
 * argument 28. invokeLambda forwards a row scope, a composer and change flags to the private body.
 * The body either emits the text, wrapped in trace events while tracing is on, or skips its whole
 * group.
 */
package app.composables;

import androidx.compose.foundation.layout.RowScope;
import app.composables.bridge.TextKt;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;

public abstract class SingletonComposables {
    /**
     * The key -1754996516 is the same one the body passes to traceEventStart, so the lambda and
     * its trace events share one identity.
     */
    public static final ComposableLambda lambda = ComposableLambdaKt.composableLambdaInstance(
            -1754996516,
            false,
            new app.messages.ui.ComposableLambdaInvoker(28)
    );

    public static Unit invokeLambda(RowScope RowScope, Composer composer, int i) {
        return runVectorizationContent(RowScope, composer, i);
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit runVectorizationContent(RowScope invoke, Composer composer, int i) {
        // The body runs unless bits 1 and 16 of i read exactly 16, with bit 1 passed on so the
        // composer can decide for itself. For example, i = 16 gives 16 & 17 = 16, so the first
        // argument is false and the group may be skipped. i = 0 or i = 17 gives a value other than
        // 16, so it is true.
        if (composer.shouldExecute((i & 17) != 16, i & 1)) {
            // Trace calls are made only while a trace is in progress. This start is paired with
            // the traceEventEnd after the Text call, so both sides are guarded by the same check.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1754996516, i, -1,
                        "com.zalrotor.app.accounts_management.testing_hypothesis.ComposableSingletons$TestComposableKt.lambda$-1754996516.<anonymous> (TestComposable.kt:39)");
            }
            // Only the label gets a real value. The nulls and zeros fill the remaining parameter
            // positions, and the three trailing ints are the composer's change and default flags
            // for this call.
            TextKt.Text_Nvy7gAk(
                    "RUN VECTORIZATION (DEBUG)",
                    null,
                    0L,
                    null,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    composer,
                    6,
                    0,
                    262142
            );
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // When nothing changed, skipping to the group end keeps the text emitted earlier
            // instead of drawing it again.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
