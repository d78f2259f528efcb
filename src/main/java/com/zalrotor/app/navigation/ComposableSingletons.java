/*
 * Holds app-wide composable lambdas for several navigation routes and a back-arrow icon, each
 * created once as a static field. The public static invoke methods forward their arguments
 * unchanged to private composable bodies, which render a test screen, the memory-match game, an
 * empty tech forum screen, or the back icon. Each body wraps its work in trace start and end
 * calls, guarded by isTraceInProgress and keyed with the same number its lambda was registered
 * under, so trace events line up with the lambda.
 */
package com.zalrotor.app.navigation;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.ArrowBackKt;
import app.composables.bridge.IconKt;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.composables.TestComposables;
import app.memorygame.MemoryMatchGameKt;
import app.messages.ui.ComposableLambdaInvoker;
import app.technician.find.ComposableLambdaFactory;

import kotlin.Unit;

public abstract class ComposableSingletons {

    /**
     * The false argument creates the lambda untracked; its key is the one memoryMatchContent
     * passes to traceEventStart.
     */
    public static final ComposableLambda memoryMatchLambda = ComposableLambdaKt.composableLambdaInstance(1255850799, false, new ComposableLambdaInvoker(10));

    public static final ComposableLambda techForumLambda = ComposableLambdaKt.composableLambdaInstance(-802868043, false, new ComposableLambdaInvoker(11));

    public static final ComposableLambda testRouteLambda = ComposableLambdaKt.composableLambdaInstance(115013476, false, new ComposableLambdaInvoker(12));

    /**
     * Unlike the route lambdas, this one wraps a ComposableLambdaFactory, and its body is the only
     * one here that can skip recomposition.
     */
    public static final ComposableLambda backIconLambda = ComposableLambdaKt.composableLambdaInstance(-1492579326, false, new ComposableLambdaFactory(26));

    /**
     * Public bridges so code outside this class can reach the private composable bodies.
     */
    public static Unit invokeBackIcon(Composer composer, int i) {
        return backIconContent(composer, i);
    }

    public static Unit invokeMemoryMatch(ZalrotorRoute.MemoryMatch memoryMatch, Composer composer, int i) {
        return memoryMatchContent(memoryMatch, composer, i);
    }

    public static Unit invokeTechForum(ZalrotorRoute.TechForum techForum, Composer composer, int i) {
        return techForumContent(techForum, composer, i);
    }

    public static Unit invokeTestRoute(ZalrotorRoute.TestRoute testRoute, Composer composer, int i) {
        return testRouteContent(testRoute, composer, i);
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit testRouteContent(ZalrotorRoute.TestRoute testRoute, Composer composer, int i) {
        // Tracing runs only while a trace is being recorded, so otherwise each body costs just two
        // checks.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(115013476, i, -1, "com.zalrotor.app.navigation.ComposableSingletons$ZalrotorApplicationKt.lambda$115013476.<anonymous> (ZalrotorApplication.kt:2483)");
        }
        // The 0 is the changed flags and the trailing 1 marks the first parameter as defaulted, so
        // the null stands for its default value.
        TestComposables.TestComposable(null, composer, 0, 1);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit memoryMatchContent(ZalrotorRoute.MemoryMatch memoryMatch, Composer composer, int i) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1255850799, i, -1, "com.zalrotor.app.navigation.ComposableSingletons$ZalrotorApplicationKt.lambda$1255850799.<anonymous> (ZalrotorApplication.kt:1208)");
        }
        MemoryMatchGameKt.MemoryMatchGame(composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit backIconContent(Composer composer, int i) {
        // The low two bits of i carry the changed state; equal to 2 means nothing changed, so the
        // body may be skipped if the composer allows it. Example: i = 2 gives 2 & 3 = 2, the first
        // argument is false, and with skipping allowed the else branch runs.
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1492579326, i, -1, "com.zalrotor.app.navigation.ComposableSingletons$ZalrotorApplicationKt.lambda$-1492579326.<anonymous> (ZalrotorApplication.kt:2518)");
            }
            // Draws the auto-mirrored back arrow with "Back" as its content description; the mask
            // 12 marks the null modifier and 0L tint as defaulted, and 48 flags the description
            // string as static.
            IconKt.Icon_ww6aTOc(
                ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE),
                "Back",
                null,
                0L,
                composer,
                48,
                12
            );
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Nothing changed and skipping is allowed, so the previous output for this group is
            // kept.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    // Tech forum route renders no content.
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit techForumContent(ZalrotorRoute.TechForum techForum, Composer composer, int i) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-802868043, i, -1, "com.zalrotor.app.navigation.ComposableSingletons$ZalrotorApplicationKt.lambda$-802868043.<anonymous> (ZalrotorApplication.kt:1252)");
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }
}
