/*
 * Holds one shared composable lambda that draws a bold 16 sp "Confirm and Continue" label inside a
 * row. The lambda is built once when the class loads. The public method forwards to the private
 * body, which emits the Text when Compose says it must run and otherwise skips the whole group, so
 * nothing is redrawn when inputs are unchanged.
 */
package app.listing_screen.ui;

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
import listing.helpers.ComposableDispatchLambda;

public abstract class ComposableSingletons {
    /**
     * Created in the static initializer, so every caller shares this one instance; the same
     * numeric key is passed to the trace start in the body so trace events line up with this
     * lambda.
     */
    public static final ComposableLambda confirmAndContinueLambda = ComposableLambdaKt.composableLambdaInstance(708153383, false, new ComposableDispatchLambda(5));

    public static Unit confirmAndContinue(RowScope rowScope, Composer composer, int changed) {
        return confirmAndContinueContent(rowScope, composer, changed);
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit confirmAndContinueContent(RowScope rowScope, Composer composer, int changed) {
        // Dereferences rowScope so a null receiver fails with NullPointerException before any
        // composition work starts.
        rowScope.getClass();
        if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(708153383, changed, -1, "com.zalrotor.app.listing_screen.listing_screen.ComposableSingletons$ListingContextSheetKt.lambda$708153383.<anonymous> (ListingContextSheet.kt:205)");
            }
            TextKt.Text_Nvy7gAk("Confirm and Continue", null, 0L, null, TextUnitKt.getSp(16), null, FontWeight.Companion.getBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1597446, 0, 262062);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Taken when shouldExecute returns false; the group must still be closed by skipping,
            // or the composer's group structure would be left unbalanced.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
