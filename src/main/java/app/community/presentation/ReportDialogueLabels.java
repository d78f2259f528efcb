/*
 * Provides the two button label bodies of the report dialogue: ReportLabelContent draws "Report"
 * and BlockLabelContent draws "Block". The public invoke methods give outside code access to these
 * private bodies. The two static ComposableLambda fields are created with the same keys the bodies
 * use for their trace events.
 */
package app.community.presentation;

import androidx.compose.foundation.layout.RowScope;
import app.composables.bridge.TextKt;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;

public abstract class ReportDialogueLabels {
    /**
     * Created once at class load with tracked set to false. Its key is the same number
     * ReportLabelContent passes to traceEventStart.
     */
    public static final ComposableLambda reportLabel = ComposableLambdaKt.composableLambdaInstance(-141915933, false,
            new io.github.jan.supabase.compose.auth.ui.password.a_2(20));
    /**
     * Same construction as reportLabel, using the key that BlockLabelContent traces with.
     */
    public static final ComposableLambda blockLabel = ComposableLambdaKt.composableLambdaInstance(-1346742583, false,
            new io.github.jan.supabase.compose.auth.ui.password.a_2(21));

    /**
     * Both invoke methods only forward to the private bodies and return Unit.INSTANCE.
     */
    public static Unit invokeReportLabel(RowScope scope, Composer composer, int changed) {
        return ReportLabelContent(scope, composer, changed);
    }

    public static Unit invokeBlockLabel(RowScope scope, Composer composer, int changed) {
        return BlockLabelContent(scope, composer, changed);
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit ReportLabelContent(RowScope $this$Button, Composer $composer, int $changed) {
        // shouldExecute uses the changed flags to decide whether the body must run. If it must
        // not, skipToGroupEnd keeps what was emitted before instead of drawing the text again.
        if ($composer.shouldExecute(($changed & 17) != 16, $changed & 1)) {
             if (ComposerKt.isTraceInProgress()) {
                 ComposerKt.traceEventStart(-141915933, $changed, -1, "com.zalrotor.app.community.presentation.ComposableSingletons$ReportDialogueKt.lambda$-141915933.<anonymous> (ReportDialogue.kt:90)");
             }
             // Only the text and the Composer are supplied; the remaining arguments are defaults,
             // and the RowScope receiver is not used.
             TextKt.Text_Nvy7gAk("Report", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 6, 0, 262142);
             if (ComposerKt.isTraceInProgress()) {
                 ComposerKt.traceEventEnd();
             }
        } else {
             $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit BlockLabelContent(RowScope $this$Button, Composer $composer, int $changed) {
        // Same structure as ReportLabelContent; it differs only in its trace key and the text
        // "Block".
        if ($composer.shouldExecute(($changed & 17) != 16, $changed & 1)) {
             if (ComposerKt.isTraceInProgress()) {
                 ComposerKt.traceEventStart(-1346742583, $changed, -1, "com.zalrotor.app.community.presentation.ComposableSingletons$ReportDialogueKt.lambda$-1346742583.<anonymous> (ReportDialogue.kt:144)");
             }
             TextKt.Text_Nvy7gAk("Block", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 6, 0, 262142);
             if (ComposerKt.isTraceInProgress()) {
                 ComposerKt.traceEventEnd();
             }
        } else {
             $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
