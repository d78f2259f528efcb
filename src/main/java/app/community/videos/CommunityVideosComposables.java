/*
 * Two shared composable singletons, a back arrow and a "View product" row, built once as static
 * ComposableLambda instances that every composition reuses. backIcon is dispatched through
 * ComposableSingletonDispatcher index 0 to backContent, which forwards to the private body. Each
 * body asks the composer whether to run and otherwise skips its group. The lambda keys match the
 * keys each body passes to traceEventStart.
 */
package app.community.videos;

import androidx.compose.foundation.layout.RowScope;
import app.composables.bridge.SizeKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.ArrowBackKt;
import androidx.compose.material.icons.filled.ShoppingBagKt;
import app.composables.bridge.IconKt;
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
import androidx.compose.ui.unit.Dp;
import androidx.media3.effect.d0;

import listing.helpers.ComposableDispatchLambda;

import kotlin.Unit;

public abstract class CommunityVideosComposables {
    /**
     * Index 0 of ComposableSingletonDispatcher calls backContent, so changing that index here or
     * there breaks the link.
     */
    public static final ComposableLambda backIcon = ComposableLambdaKt.composableLambdaInstance(1899584880, false, new ComposableSingletonDispatcher(0));
    /**
     * Its key matches the one traced in viewProductContentBody.
     */
    public static final ComposableLambda shoppingBagIcon = ComposableLambdaKt.composableLambdaInstance(-2089598812, false, new ComposableDispatchLambda(4));

    /**
     * Public forwarders let the dispatcher in another class reach the private composable bodies.
     */
    public static Unit backContent(Composer composer, int changed) {
        return backContentBody(composer, changed);
    }

    /**
     * Takes the RowScope receiver so it can be used as row content; the body itself does not read
     * it.
     */
    public static Unit viewProductContent(RowScope scope, Composer composer, int changed) {
        return viewProductContentBody(scope, composer, changed);
    }

    /** White 28 dp back arrow. */
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit backContentBody(Composer composer, int i) {
        // shouldExecute uses the changed flags to decide whether to emit again; when it returns
        // false, skipToGroupEnd keeps the previous output.
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            // Trace start and end are only called while a trace is running, and always as a pair
            // inside the executed branch.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1899584880, i, -1, "com.zalrotor.app.community.videos.presentation.ComposableSingletons$CommunityVideosScreenKt.lambda$1899584880.<anonymous> (CommunityVideosScreen.kt:345)");
            }
            // "Back" is the icon's content description, so screen readers announce this arrow.
            IconKt.Icon_ww6aTOc(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), "Back", SizeKt.size_3ABfNKs(Modifier.Companion, (float) 28), ColorKt.Color(4294967295L), composer, 3504, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /** Shopping bag icon followed by the "View product" label. */
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit viewProductContentBody(RowScope scope, Composer composer, int i) {
        // Same run-or-skip choice as the back icon, made with this body's own changed flags.
        if (composer.shouldExecute((i & 17) != 16, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-2089598812, i, -1, "com.zalrotor.app.community.videos.presentation.ComposableSingletons$CommunityVideosScreenKt.lambda$-2089598812.<anonymous> (CommunityVideosScreen.kt:724)");
            }
            // The null content description leaves the following "View product" text to describe
            // the row.
            IconKt.Icon_ww6aTOc(ShoppingBagKt.getShoppingBag(Icons.INSTANCE.getDefault()), null, SizeKt.size_3ABfNKs(Modifier.Companion, (float) 16), 0L, composer, 432, 8);
            d0.w(8, Modifier.Companion, composer, 6);
            // Only the label is given; the trailing bitmask tells Text to use its defaults for
            // every other parameter.
            TextKt.Text_Nvy7gAk("View product", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
