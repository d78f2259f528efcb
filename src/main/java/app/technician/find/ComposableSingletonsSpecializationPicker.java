/*
 * Holds one cached composable lambda that draws a white, auto-mirrored back-arrow icon. It is
 * created once when the class loads and shared by every caller. The lambda wraps a
 * ComposableLambdaFactory with id 0, which calls arrowBackIcon, which forwards to the private
 * content function.
 */
package app.technician.find;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.ArrowBackKt;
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

import kotlin.Unit;

public abstract class ComposableSingletonsSpecializationPicker {
    /**
     * The key -710417462 is the same one passed to traceEventStart in the content function. The
     * false argument creates the lambda as untracked.
     */
    public static final ComposableLambda arrowBackIconLambda = ComposableLambdaKt.composableLambdaInstance(-710417462, false, new ComposableLambdaFactory(0));

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit arrowBackIconContent(Composer composer, int changed) {
        // When (changed & 3) == 2, the caller has reported nothing relevant changed, so
        // recomposition jumps to the end of the group without drawing.
        if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-710417462, changed, -1, "com.zalrotor.app.technician.ComposableSingletons$SpecializationPickerKt.lambda$-710417462.<anonymous> (specializationPicker.kt:72)");
            }
            // Color(4294967295L) is 0xFFFFFFFF, opaque white. The null content description leaves
            // the icon without a spoken label.
            IconKt.Icon_ww6aTOc(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), (String) null, (Modifier) null, ColorKt.Color(4294967295L), composer, 3120, 4);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }

    public static Unit arrowBackIcon(Composer composer, int changed) {
        return arrowBackIconContent(composer, changed);
    }
}
