/*
 * Holds the fixed composable bodies of the listing screen: a title, a back icon, three identical
 * right-arrow icons and two text labels used in row slots. Each body is wrapped once in a static
 * ComposableLambda under its own integer key, and the public wrapper methods call the same private
 * bodies directly. Every body follows one pattern. It asks the composer whether to run, using the
 * changed flags, and brackets the work with trace start and end when tracing is on. It then emits
 * a single Icon or Text, or otherwise skips to the end of its group. Every body returns Unit.
 */
package app.listing_screen.ui;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.ArrowBackKt;
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRightKt;
import app.composables.bridge.IconKt;
import app.composables.bridge.TextKt;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.text.font.FontWeight;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Abstract and purely static, so it only serves as a holder and cannot be instantiated.
 */
public abstract class ListingComposables {
    
    /**
     * Each key passed to composableLambdaInstance is the same integer its body gives to
     * traceEventStart, which ties the lambda to its trace. The false argument marks the lambda as
     * not tracked.
     */
    public static final ComposableLambda titleLambda = ComposableLambdaKt.composableLambdaInstance(971861779, false, (Function2<Composer, Integer, Unit>) ListingComposables::titleLambda$lambda$0);
    
    public static final ComposableLambda backIconLambda = ComposableLambdaKt.composableLambdaInstance(559837107, false, (Function2<Composer, Integer, Unit>) ListingComposables::backIconLambda$lambda$1);
    
    /**
     * The two RowScope lambdas are Function3 because the row scope is passed before the Composer
     * and the flags.
     */
    public static final ComposableLambda clearFormLambda = ComposableLambdaKt.composableLambdaInstance(1089943777, false, (Function3<RowScope, Composer, Integer, Unit>) ListingComposables::clearFormLambda$lambda$2);
    
    /**
     * arrowIconLambda, trailingArrowLambda and sectionArrowLambda emit identical icons and differ
     * only in their keys.
     */
    public static final ComposableLambda arrowIconLambda = ComposableLambdaKt.composableLambdaInstance(2124850777, false, (Function2<Composer, Integer, Unit>) ListingComposables::arrowIconLambda$lambda$3);
    
    public static final ComposableLambda searchLambda = ComposableLambdaKt.composableLambdaInstance(-1709112426, false, (Function3<RowScope, Composer, Integer, Unit>) ListingComposables::searchLambda$lambda$4);
    
    public static final ComposableLambda trailingArrowLambda = ComposableLambdaKt.composableLambdaInstance(-331632525, false, (Function2<Composer, Integer, Unit>) ListingComposables::trailingArrowLambda$lambda$5);
    
    public static final ComposableLambda sectionArrowLambda = ComposableLambdaKt.composableLambdaInstance(788525515, false, (Function2<Composer, Integer, Unit>) ListingComposables::sectionArrowLambda$lambda$6);

    // Public entry points to the composable bodies below.
    public static Unit arrowIconContent(Composer composer, int changed) {
        return arrowIconLambda$lambda$3(composer, changed);
    }

    /**
     * Calls the title body directly, bypassing the static ComposableLambda, with the caller's
     * changed flags.
     */
    public static Unit titleContent(Composer composer, int changed) {
        return titleLambda$lambda$0(composer, changed);
    }

    public static Unit trailingArrowContent(Composer composer, int changed) {
        return trailingArrowLambda$lambda$5(composer, changed);
    }

    /**
     * The row scope is required, because the body null-checks it before anything is drawn.
     */
    public static Unit clearFormContent(RowScope rowScope, Composer composer, int changed) {
        return clearFormLambda$lambda$2(rowScope, composer, changed);
    }

    public static Unit searchContent(RowScope rowScope, Composer composer, int changed) {
        return searchLambda$lambda$4(rowScope, composer, changed);
    }

    public static Unit backIconContent(Composer composer, int changed) {
        return backIconLambda$lambda$1(composer, changed);
    }

    /**
     * Calls the section arrow body directly with the given flags.
     */
    public static Unit sectionArrowContent(Composer composer, int changed) {
        return sectionArrowLambda$lambda$6(composer, changed);
    }
    
    /**
     * A right-arrow icon with a null content description, unlike the back icon, which is labelled.
     */
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit arrowIconLambda$lambda$3(Composer composer, int changed) {
        // Runs the body unless the low two bits of the changed flags equal 2, which lets the
        // composer skip. The body takes no parameters, so only these flags and the force bit
        // (changed & 1) decide.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            // The trace calls are wrapped in isTraceInProgress so that, with tracing off, the body
            // pays only for this check. Start and end must stay paired around the emitted icon.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2124850777, changed, -1, "com.zalrotor.app.listing_screen.listing_screen.ComposableSingletons$Listing_ScreenKt.lambda$2124850777.<anonymous> (Listing Screen.kt:703)");
            }
            IconKt.Icon_ww6aTOc(KeyboardArrowRightKt.getKeyboardArrowRight(Icons.AutoMirrored.Filled.INSTANCE), null, null, 0L, composer, 48, 12);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // When execution is declined, the composer must still be moved past this group;
            // otherwise the slots it recorded earlier would fall out of step with later groups.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
    
    /**
     * The back-arrow icon, the only icon here with a content description, "Back".
     */
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit backIconLambda$lambda$1(Composer composer, int changed) {
        // Uses the same rule as the arrow icon: changed 2 lets the composer skip, while changed 3
        // (force bit set) or 0 gives a value other than 2 and runs the body.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(559837107, changed, -1, "com.zalrotor.app.listing_screen.listing_screen.ComposableSingletons$Listing_ScreenKt.lambda$559837107.<anonymous> (Listing Screen.kt:255)");
            }
            IconKt.Icon_ww6aTOc(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), "Back", null, 0L, composer, 48, 12);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
    
    /**
     * A label for a row slot, which receives the RowScope ahead of the composer.
     */
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit clearFormLambda$lambda$2(RowScope rowScope, Composer composer, int changed) {
        // getClass is called only to fail fast on a null scope, since the scope is otherwise
        // unused.
        rowScope.getClass();
        // Mask 17 keeps bits 0 and 4. Changed 16 gives 16 and allows a skip, while 17 or 0 gives a
        // value other than 16 and runs the text.
        if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1089943777, changed, -1, "com.zalrotor.app.listing_screen.listing_screen.ComposableSingletons$Listing_ScreenKt.lambda$1089943777.<anonymous> (Listing Screen.kt:260)");
            }
            TextKt.Text_Nvy7gAk("Clear Form", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
    
    /**
     * The same right-arrow icon as arrowIconLambda$lambda$3, under a different key.
     */
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit sectionArrowLambda$lambda$6(Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(788525515, changed, -1, "com.zalrotor.app.listing_screen.listing_screen.ComposableSingletons$Listing_ScreenKt.lambda$788525515.<anonymous> (Listing Screen.kt:824)");
            }
            IconKt.Icon_ww6aTOc(KeyboardArrowRightKt.getKeyboardArrowRight(Icons.AutoMirrored.Filled.INSTANCE), null, null, 0L, composer, 48, 12);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
    
    /**
     * A text label drawn in a fixed color built from a packed long.
     */
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit searchLambda$lambda$4(RowScope rowScope, Composer composer, int changed) {
        rowScope.getClass();
        // Uses the same 17 mask as the Clear Form label, since both lambdas take a RowScope first.
        if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1709112426, changed, -1, "com.zalrotor.app.listing_screen.listing_screen.ComposableSingletons$Listing_ScreenKt.lambda$-1709112426.<anonymous> (Listing Screen.kt:743)");
            }
            TextKt.Text_Nvy7gAk("Search", null, ColorKt.Color(4281303543L), null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 390, 0, 262138);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
    
    /**
     * The screen title, the only text here given a font weight (semibold).
     */
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit titleLambda$lambda$0(Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(971861779, changed, -1, "com.zalrotor.app.listing_screen.listing_screen.ComposableSingletons$Listing_ScreenKt.lambda$971861779.<anonymous> (Listing Screen.kt:249)");
            }
            TextKt.Text_Nvy7gAk("List Your Item", null, 0L, null, 0L, null, FontWeight.Companion.getSemiBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1572870, 0, 262078);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
    
    /**
     * The third copy of the right-arrow icon body, differing only in its key and trace name.
     */
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit trailingArrowLambda$lambda$5(Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-331632525, changed, -1, "com.zalrotor.app.listing_screen.listing_screen.ComposableSingletons$Listing_ScreenKt.lambda$-331632525.<anonymous> (Listing Screen.kt:756)");
            }
            IconKt.Icon_ww6aTOc(KeyboardArrowRightKt.getKeyboardArrowRight(Icons.AutoMirrored.Filled.INSTANCE), null, null, 0L, composer, 48, 12);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
