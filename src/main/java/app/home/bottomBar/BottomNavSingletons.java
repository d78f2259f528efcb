/*
 * Holds one shared composable lambda for the bottom bar's sell icon, along with the body that
 * draws that icon. The public sellIcon method passes the composer and change flags to the private
 * body. The body either draws an Add icon or skips its group when Compose allows it.
 */
package app.home.bottomBar;

import app.composables.bridge.SizeKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.AddKt;
import app.composables.bridge.IconKt;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.unit.Dp;

import app.memorygame.ComposableLambdaDispatcher;

import kotlin.Unit;

public abstract class BottomNavSingletons {

    /* --------------------------------------------------------------------- */
    /* sellIcon                                                               */
    /* --------------------------------------------------------------------- */
    public static final ComposableLambda sellIconLambda = ComposableLambdaKt.composableLambdaInstance(978554195, false, new ComposableLambdaDispatcher(8));

    public static Unit sellIcon(Composer $composer, int $changed) { return sellIconContent($composer, $changed); }
    @Composable @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit sellIconContent(Composer $composer, int $changed) {
        {
            // The body runs when the low two bits of $changed differ from 2 or when the composer
            // will not skip; otherwise control goes to skipToGroupEnd.
            if ($composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
                // The trace start and the trace end are each guarded by isTraceInProgress, so they
                // stay paired.
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(978554195, $changed, -1, "com.zalrotor.app.home.bottomBar.ComposableSingletons$ZalrotorHomeBottomNavKt.lambda$978554195.<anonymous> (ZalrotorHomeBottomNav.kt:271)");
                }

                // Draws the default Add icon with the content description "Sell", at a fixed size
                // of 24 dp and in a constant color.
                IconKt.Icon_ww6aTOc(AddKt.getAdd(Icons.INSTANCE.getDefault()), "Sell", SizeKt.size_3ABfNKs(Modifier.Companion, (float) 24), ColorKt.Color(4294967295L), $composer, 3504, 0);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            } else {
                $composer.skipToGroupEnd();
            }
            // Both branches reach this line, so callers always get Unit.
            return Unit.INSTANCE;
        }
    }
}
