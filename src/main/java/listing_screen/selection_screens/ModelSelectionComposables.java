/*
 * Provides two row-scoped text contents, "Try Again" and a bold "Skip / Other Model", each also
 * wrapped in a ComposableLambda built once at class load. Public content methods forward to
 * private bodies. Each body either lets Compose skip or emits a Text, with trace start and end
 * events only while a trace is running. The key given to each lambda is the same key used for its
 * trace event.
 */
package listing_screen.selection_screens;

import androidx.compose.foundation.layout.RowScope;
import app.composables.bridge.TextKt;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.text.font.FontWeight;

import listing.helpers.ComposableDispatchLambda;

import kotlin.Unit;

public abstract class ModelSelectionComposables {
    /**
     * Built once per class load with a ComposableDispatchLambda selector, so every composition
     * reuses this instance.
     */
    public static final ComposableLambda tryAgainLambda = ComposableLambdaKt.composableLambdaInstance(
            -1869032674,
            false,
            new ComposableDispatchLambda(17)
    );
    public static final ComposableLambda skipOtherModelLambda = ComposableLambdaKt.composableLambdaInstance(
            -2025557206,
            false,
            new ComposableDispatchLambda(16)
    );

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit tryAgainText(RowScope scope, Composer composer, final int changed) {
        // Throws NullPointerException on a null scope; the scope is otherwise unused.
        scope.getClass();
        // (changed & 17) is 16 only when bit 4 is set and bit 0 is clear: changed 16 gives false
        // and may let Compose skip, while 0, 1 or 17 give true.
        if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1869032674, changed, -1, "com.zalrotor.app.listing_screen.selection_screens.ComposableSingletons$Model_Selection_ScreenKt.lambda$-1869032674.<anonymous> (Model Selection Screen.kt:350)");
            }
            TextKt.Text_Nvy7gAk("Try Again", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Skipping jumps past this group's remembered content instead of emitting it again.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public static Unit tryAgainContent(RowScope scope, Composer composer, int changed) {
        return tryAgainText(scope, composer, changed);
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit skipOtherModelText(RowScope scope, Composer composer, final int changed) {
        scope.getClass();
        if (composer.shouldExecute(
                (changed & 17) != 16,
                changed & 1
            )
        ) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-2025557206, changed, -1, "com.zalrotor.app.listing_screen.selection_screens.ComposableSingletons$Model_Selection_ScreenKt.lambda$-2025557206.<anonymous> (Model Selection Screen.kt:293)");
            }
            // Same as the Try Again body except for the bold weight and the different trailing
            // flag arguments that go with it.
            TextKt.Text_Nvy7gAk("Skip / Other Model", null, 0L, null, 0L, null, FontWeight.Companion.getBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1572870, 0, 262078);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public static Unit skipOtherModelContent(RowScope scope, Composer composer, int changed) {
        return skipOtherModelText(scope, composer, changed);
    }
}
