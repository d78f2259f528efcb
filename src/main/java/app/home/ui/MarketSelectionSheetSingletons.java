/*
 * Holds a singleton composable lambda for the market selection sheet and the body that draws a
 * small RENEW label. renewBadge only forwards to renewBadgeContent. That body follows the usual
 * Compose pattern: it skips when the runtime allows, and otherwise emits the text between optional
 * trace markers.
 */
package app.home.ui;

import app.composables.bridge.PaddingKt;
import app.composables.bridge.TextKt;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.TextUnitKt;

import unnamed.SingletonComposables;

public abstract class MarketSelectionSheetSingletons {
    /**
     * The key 878324653 also appears in traceEventStart below, so both name the same group in
     * traces; change them together.
     */
    public static final ComposableLambda RenewBadgeLambda = ComposableLambdaKt.composableLambdaInstance(878324653, false, new SingletonComposables(11));

    public static kotlin.Unit renewBadge(Composer composer, int changed) {
        return renewBadgeContent(composer, changed);
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final kotlin.Unit renewBadgeContent(Composer composer, int changed) {
        // shouldExecute gets false when the low two bits of changed equal 2, which lets Compose
        // skip the body; changed & 1 is passed separately as the second argument. When it returns
        // false, skipToGroupEnd keeps the content emitted earlier.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(878324653, changed, -1, "com.zalrotor.app.home.home.ComposableSingletons$MarketSelectionSheetKt.lambda$878324653.<anonymous> (MarketSelectionSheet.kt:295)");
            }
            // Draws fixed text with 8 by 4 padding, a 10 sp size and the black font weight. The
            // trailing ints are the flag masks that Text_Nvy7gAk expects from its caller.
            TextKt.Text_Nvy7gAk("RENEW", PaddingKt.padding_VpY3zN4(Modifier.Companion, (float) 8, (float) 4), ColorKt.Color(4278190080L), null, TextUnitKt.getSp(10), null, FontWeight.Companion.getBlack(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1597878, 0, 262056);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }

}
