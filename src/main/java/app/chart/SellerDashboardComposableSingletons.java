/*
 * Holds three fixed pieces of dashboard UI as shared composable lambdas: a tinted overflow icon,
 * the text of a plans button and the content of a retry button. Each static field is built once
 * when the class loads, with its own key, so every use reuses one instance. The public static
 * helpers call straight into the private bodies. Each body asks the composer whether it must run,
 * draws its content inside an optional trace section, and otherwise skips to the end of its group
 * so the previous output is kept.
 */
package app.chart;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.MoreVertKt;
import androidx.compose.material.icons.filled.RefreshKt;
import app.composables.bridge.IconKt;
import app.composables.bridge.TextKt;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.media3.effect.d0;

import app.community.presentation.ComposableSlotDispatcher;

import io.github.jan.supabase.compose.auth.ui.password.a_2;

import kotlin.Unit;

public abstract class SellerDashboardComposableSingletons {
    /**
     * Each lambda's key is fixed and matches the key its body uses for tracing. The second
     * argument marks the lambdas as untracked.
     */
    public static final ComposableLambda moreVertIconLambda = ComposableLambdaKt.composableLambdaInstance(1095679627, false, new ComposableSlotDispatcher(12));
    public static final ComposableLambda viewPlansButtonLambda = ComposableLambdaKt.composableLambdaInstance(-231018716, false, new a_2(24));
    public static final ComposableLambda retryButtonLambda = ComposableLambdaKt.composableLambdaInstance(1970201954, false, new a_2(25));

    /**
     * Calls the body directly with the given composer and flags, bypassing the shared lambda
     * field.
     */
    public static Unit moreVertIcon(Composer composer, int changed) {
        return moreVertIconLambda$lambda$0(composer, changed);
    }

    public static Unit viewPlansButtonContent(RowScope scope, Composer composer, int changed) {
        return viewPlansButtonLambda$lambda$0(scope, composer, changed);
    }

    public static Unit retryButtonContent(RowScope scope, Composer composer, int changed) {
        return retryButtonLambda$lambda$0(scope, composer, changed);
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit retryButtonLambda$lambda$0(RowScope TextButton, Composer composer, int changed) {
        // Runs unless changed masked with 0x11 equals 16. A changed of 16 passes false, so the
        // composer may skip; 17, with the force bit set, passes true. Bit 0 is also handed over
        // separately.
        if (composer.shouldExecute((0x11 & changed) != 16, 1 & changed)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1970201954, changed, -1, "com.zalrotor.app.selling.sellerDashboard.ComposableSingletons$Seller_Dashboard_ScreenKt.lambda$1970201954.<anonymous> (Seller Dashboard Screen.kt:839)");
            }
            // The refresh icon has no content description, so it is decorative and the Retry text
            // that follows carries the meaning.
            IconKt.Icon_ww6aTOc(RefreshKt.getRefresh(Icons.INSTANCE.getDefault()), null, null, 0L, composer, 48, 12);
            d0.w(8, Modifier.Companion, composer, 6);
            TextKt.Text_Nvy7gAk("Retry", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit viewPlansButtonLambda$lambda$0(RowScope IconButton, Composer composer, int changed) {
        if (composer.shouldExecute((0x11 & changed) != 16, 1 & changed)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-231018716, changed, -1, "com.zalrotor.app.selling.sellerDashboard.ComposableSingletons$Seller_Dashboard_ScreenKt.lambda$-231018716.<anonymous> (Seller Dashboard Screen.kt:432)");
            }
            TextKt.Text_Nvy7gAk("View Seller Plans", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit moreVertIconLambda$lambda$0(Composer composer, int changed) {
        // This lambda has no scope parameter, so a narrower mask applies: a changed of 2 lets the
        // composer skip, and 3 forces a run.
        if (composer.shouldExecute((3 & changed) != 2, 1 & changed)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1095679627, changed, -1, "com.zalrotor.app.selling.sellerDashboard.ComposableSingletons$Seller_Dashboard_ScreenKt.lambda$1095679627.<anonymous> (Seller Dashboard Screen.kt:233)");
            }
            // Unlike the other two bodies, this icon is labelled More for accessibility and tinted
            // with the primary text color read during composition.
            IconKt.Icon_ww6aTOc(MoreVertKt.getMoreVert(Icons.INSTANCE.getDefault()), "More", null, SellerDashboardScreenKt.appColors.getTextPrimary(composer, 6), composer, 48, 4);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
