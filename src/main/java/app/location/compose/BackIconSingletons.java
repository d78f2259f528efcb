/*
 * Keeps one composable lambda, built once when the class loads, that draws the auto-mirrored back
 * arrow icon. Its body is exposed through backIconContent so it can be called directly with a
 * Composer and change flags.
 */
package app.location.compose;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.ArrowBackKt;
import app.composables.bridge.IconKt;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.technician.find.ComposableLambdaFactory;

import kotlin.Unit;

public abstract class BackIconSingletons {
    public static final ComposableLambda backIconLambda = ComposableLambdaKt.composableLambdaInstance(-1169171945, false, new ComposableLambdaFactory(1));

    // Public entry to the private lambda body below.
    public static Unit backIconContent(Composer composer, int i) {
        return lambda__1169171945$lambda$0(composer, i);
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit lambda__1169171945$lambda$0(Composer composer, int i) {
        // When the low two flag bits equal 2 the caller reports nothing changed, and unless bit 0
        // forces a run the composer skips to the group end instead of drawing again.
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1169171945, i, -1, "com.zalrotor.app.location.ComposableSingletons$CountyKt.lambda$-1169171945.<anonymous> (County.kt:224)");
            }
            // The icon's content description is "Back" and its tint comes from
            // LocationScreens.palette.iconTint, so changing that palette colour changes this icon.
            IconKt.Icon_ww6aTOc(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), "Back", null, LocationScreens.palette.iconTint, composer, 3120, 4);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return Unit.INSTANCE;
            }
            return Unit.INSTANCE;
        }
        composer.skipToGroupEnd();
        return Unit.INSTANCE;
    }
}
