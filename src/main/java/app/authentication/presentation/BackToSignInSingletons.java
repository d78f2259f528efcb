/*
 * Holds one shared composable lambda and the button content it draws: a bold "Back to Sign In"
 * label inside a button's row. content forwards to contentBody, which either draws the text or
 * skips its group, depending on the change flags.
 */
package app.authentication.presentation;

import app.checkout.ui.ComposableFunction3Dispatch;

import androidx.compose.foundation.layout.RowScope;
import app.composables.bridge.TextKt;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;

import kotlin.Unit;

public abstract class BackToSignInSingletons {
    /**
     * Created once for the class; its key matches the one used in the trace event below, and the
     * false argument marks it as not tracking captured values.
     */
    public static final ComposableLambda backToSignInLambda = ComposableLambdaKt.composableLambdaInstance(
            -626779259, false, new ComposableFunction3Dispatch(28));

    public static Unit content(RowScope scope, Composer composer, int i) {
        return contentBody(scope, composer, i);
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit contentBody(RowScope $this$Button, Composer $composer, int $changed) {
        // Fails fast if the row scope receiver is null.
        $this$Button.getClass();
        // Runs the body unless the flags say nothing changed: with changed 16 the check is false
        // and the group is skipped, while with 17 the forced bit 0 makes it run.
        if ($composer.shouldExecute(($changed & 17) != 16, $changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-626779259, $changed, -1, "com.zalrotor.app.authentication.presentation.ComposableSingletons$Forgot_Password__Confirmation_Sent_ScreenKt.lambda$-626779259.<anonymous> (Forgot Password  Confirmation Sent Screen.kt:220)");
            }
            // Sets the font size to 15sp, the weight to bold and the letter spacing to -0.2sp; the
            // remaining slots are null or zero.
            TextKt.Text_Nvy7gAk(
            "Back to Sign In",
                    null,
                    0L,
                    null,
                    TextUnitKt.getSp(15),
                    null,
                    FontWeight.Companion.getBold(),
                    null,
                    TextUnitKt.getSp(-0.2),
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    $composer,
                    1597446,
                    0,
                    261806
    );
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Skipping keeps the earlier text in place without emitting it again.
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
