/*
 * Holds two shared composable bodies: an Add icon tinted with the theme's onPrimary color and
 * described as "Add Request", and an "All" text label in the labelLarge style with semibold
 * weight. Both are created once at class load by composableLambdaInstance with fixed keys, and
 * each body repeats its key in its trace call. The public *Content methods run the private bodies
 * directly. Each body reads the theme through the composer, so a theme change redraws it, and it
 * skips when the caller's flags report no change.
 */
package app.priberex.ui;

import app.composables.bridge.ColorSchemeKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.AddKt;
import app.composables.bridge.IconKt;
import androidx.compose.material3.MaterialTheme;
import app.composables.bridge.TextKt;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;

import app.userprofile.ComposableDispatch;

public abstract class NeededScreenSingletons {
    /**
     * Both instances are untracked and built once, and every use shares them, since neither body
     * captures any state.
     */
    public static final ComposableLambda addIconLabel = ComposableLambdaKt.composableLambdaInstance(571188229, false, new ComposableDispatch(22));
    public static final ComposableLambda allLabel = ComposableLambdaKt.composableLambdaInstance(999150287, false, new ComposableDispatch(23));

    public static kotlin.Unit addIconLabelContent(Composer composer, int changed) {
        return addIconLabel$lambda$0(composer, changed);
    }

    public static kotlin.Unit allLabelContent(Composer composer, int changed) {
        return allLabel$lambda$1(composer, changed);
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final kotlin.Unit allLabel$lambda$1(Composer $composer, int $changed) {
        // Skips only when the low two bits of $changed are 2 and the force bit is clear; 0, 1 or 3
        // draw.
        if ($composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(999150287, $changed, -1, "com.zalrotor.app.pribeRex.presentation.ComposableSingletons$NeededScreenKt.lambda$999150287.<anonymous> (NeededScreen.kt:645)");
            }
            MaterialTheme materialTheme = MaterialTheme.INSTANCE;
            int $dirty = MaterialTheme.$stable;
            // Typography is read through the composer, so the label follows the current
            // MaterialTheme.
            TextStyle labelLarge = materialTheme.getTypography($composer, $dirty).getLabelLarge();
            // The SemiBold weight overrides the weight from labelLarge and keeps its other
            // settings.
            TextKt.Text_Nvy7gAk("All", null, 0L, null, 0L, null, FontWeight.Companion.getSemiBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, labelLarge, $composer, 1572870, 0, 131006);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final kotlin.Unit addIconLabel$lambda$0(Composer $composer, int $changed) {
        if ($composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(571188229, $changed, -1, "com.zalrotor.app.pribeRex.presentation.ComposableSingletons$NeededScreenKt.lambda$571188229.<anonymous> (NeededScreen.kt:557)");
            }
            ImageVector add = AddKt.getAdd(Icons.INSTANCE.getDefault());
            // onPrimary is read from the color scheme on each composition rather than fixed.
            long onPrimary = ColorSchemeKt.getOnPrimary_0d7_KjU(MaterialTheme.INSTANCE.getColorScheme($composer, MaterialTheme.$stable));
            // Gives the icon the content description "Add Request" and passes no modifier.
            IconKt.Icon_ww6aTOc(add, "Add Request", null, onPrimary, $composer, 48, 4);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
