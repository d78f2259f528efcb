/*
 * Provides one row-scoped text content, "No types available. Continue.", both as a public method
 * and as a ComposableLambda created once at class load. The body follows the usual skip check,
 * emits the Text, and records trace events only while tracing is active.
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

import listing.helpers.ComposableDispatchLambda;

import kotlin.Unit;

public abstract class ProductTypeComposables {

    public static final ComposableLambda noTypesLambda = ComposableLambdaKt.composableLambdaInstance(-1820501295, false, new ComposableDispatchLambda(18));

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit noTypesText(RowScope scope, Composer composer, final int changed) {
        // Throws NullPointerException for a null scope, which is not otherwise read.
        scope.getClass();
        // Worked case: changed 16 gives (16 & 17) == 16, so false is passed and Compose may skip;
        // changed 1 gives 1 and passes true.
        if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1820501295, changed, -1, "com.zalrotor.app.listing_screen.selection_screens.ComposableSingletons$Product_Type_Selection_ScreenKt.lambda$-1820501295.<anonymous> (Product Type Selection Screen.kt:79)");
            }
            TextKt.Text_Nvy7gAk("No types available. Continue.", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Skips the group's content rather than rebuilding the Text.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Public entry point that forwards unchanged to the private body.
     */
    public static Unit noTypesContent(RowScope scope, Composer composer, int changed) {
        return noTypesText(scope, composer, changed);
    }
}
