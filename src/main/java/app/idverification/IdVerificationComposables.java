/*
 * Supplies the title and the close icon of an ID verification screen as Compose content. Each
 * piece has a private body, a public static wrapper that forwards to it, and a ComposableLambda
 * field keyed with the same number its body uses for tracing. Both bodies ask the composer whether
 * to run, then either emit their content between optional trace markers or skip the group.
 */
package app.idverification;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.CloseKt;
import app.composables.bridge.IconKt;
import app.composables.bridge.TextKt;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;

import com.zalrotor.app.savedItems.SavedItemsLambdaDispatcher;

import kotlin.Unit;

public abstract class IdVerificationComposables {
    /**
     * Created once at class load and shared by every composition.
     */
    public static final ComposableLambda titleLambda =
            ComposableLambdaKt.composableLambdaInstance(80583781, false, new SavedItemsLambdaDispatcher(26));
    public static final ComposableLambda closeIconLambda =
            ComposableLambdaKt.composableLambdaInstance(
                    494382341, false, new SavedItemsLambdaDispatcher(27)
            );

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit titleContent(Composer composer, int i) {
        // For i = 2 the low two bits say no parameter changed, so the composer may skip; any other
        // value, such as i = 3, runs the body.
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(80583781, i, -1, "com.zalrotor.app.id_verification.ComposableSingletons$IdVerificationScreenKt.lambda$80583781.<anonymous> (IdVerificationScreen.kt:89)");
            }
            FontWeight semiBold = FontWeight.Companion.getSemiBold();
            // Only the text, the 20 sp size and the semi-bold weight are set; the other arguments
            // stay at their default values.
            TextKt.Text_Nvy7gAk("ID Verification", null, 0L, null, TextUnitKt.getSp(20), null, semiBold, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1597446, 0, 262062);
            // The end marker is emitted under the same check as the start marker, which keeps the
            // two paired.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return Unit.INSTANCE;
            }
            return Unit.INSTANCE;
        }
        composer.skipToGroupEnd();
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit closeIconContent(Composer composer, int i) {
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(494382341, i, -1, "com.zalrotor.app.id_verification.ComposableSingletons$IdVerificationScreenKt.lambda$494382341.<anonymous> (IdVerificationScreen.kt:104)");
            }
            // Draws the default Material close icon with "Close" as its accessibility description,
            // tinted with ARGB 0xFFFFFFFF, which is opaque white.
            IconKt.Icon_ww6aTOc(CloseKt.getClose(Icons.INSTANCE.getDefault()), "Close", null, ColorKt.Color(4294967295L), composer, 3120, 4);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return Unit.INSTANCE;
            }
            return Unit.INSTANCE;
        }
        composer.skipToGroupEnd();
        return Unit.INSTANCE;
    }

    public static Unit title(Composer composer, int i) {
        return titleContent(composer, i);
    }

    public static Unit closeIcon(Composer composer, int i) {
        return closeIconContent(composer, i);
    }
}
