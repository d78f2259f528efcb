/*
 * Holds five static composable lambdas for fixed pieces of the cart screen: a back arrow, a
 * clear-all delete icon, a Remove label, a Checkout label with a forward arrow, and a Start
 * Shopping label. Each lambda is created once at class initialisation, so one instance is shared
 * by every composition. Its key equals the trace key in its matching private body. The public
 * static methods forward to those bodies. Each body either draws its content under optional
 * tracing or, when the change flags allow it, skips to the end of its group.
 */
package app.cart;

import androidx.compose.foundation.layout.RowScope;
import app.composables.bridge.SizeKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.ArrowBackKt;
import androidx.compose.material.icons.automirrored.filled.ArrowForwardKt;
import androidx.compose.material.icons.outlined.DeleteKt;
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
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.TextUnitKt;
import androidx.media3.effect.d0;

import kotlin.Unit;

import app.game2048.ui.ComposableDispatcher;
import app.memorygame.ComposableLambdaDispatcher;

// Static composable lambdas used by the cart screen.
public abstract class CartScreenComposables {
    /**
     * The first argument of each call is the lambda's key, and it matches the trace key in the
     * body it stands for. For example, 474646153 is both the back icon's key and its trace key.
     * The false flag creates the lambda as untracked, and each dispatcher is built from a case
     * number alone.
     */
    public static final ComposableLambda backIconLambda = ComposableLambdaKt.composableLambdaInstance(474646153, false, new ComposableLambdaDispatcher(11));
    public static final ComposableLambda clearAllIconLambda = ComposableLambdaKt.composableLambdaInstance(130237307, false, new ComposableLambdaDispatcher(12));
    public static final ComposableLambda removeTextLambda = ComposableLambdaKt.composableLambdaInstance(-341590209, false, new ComposableDispatcher(4));
    public static final ComposableLambda checkoutButtonLambda = ComposableLambdaKt.composableLambdaInstance(350005225, false, new ComposableDispatcher(5));
    public static final ComposableLambda startShoppingLambda = ComposableLambdaKt.composableLambdaInstance(984683593, false, new ComposableDispatcher(6));

    /**
     * Each entry point forwards its arguments unchanged to the private body and returns that
     * body's Unit.
     */
    public static Unit backIcon(Composer composer, int i) {
        return backIconBody(composer, i);
    }

    public static Unit clearAllIcon(Composer composer, int i) {
        return clearAllIconBody(composer, i);
    }

    public static Unit removeText(RowScope rowScope, Composer composer, int i) {
        return removeTextBody(rowScope, composer, i);
    }

    public static Unit checkoutButtonContent(RowScope rowScope, Composer composer, int i) {
        return checkoutButtonBody(rowScope, composer, i);
    }

    public static Unit startShoppingText(RowScope rowScope, Composer composer, int i) {
        return startShoppingBody(rowScope, composer, i);
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit backIconBody(Composer composer, int $changed) {
        // When the two low change bits equal 2 and the composer permits skipping, skipToGroupEnd
        // runs instead of the body. Any other value draws the icon.
        if (composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(474646153, $changed, -1, "com.zalrotor.app.order_checkout_tracking.cart.ComposableSingletons$Cart_ScreenKt.lambda$474646153.<anonymous> (Cart Screen.kt:124)");
            }
            // The arrow is labelled "Back" and tinted through getTextPrimary, so its colour
            // switches with the theme.
            IconKt.Icon_ww6aTOc(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), "Back", null, CartScreenKt.appColors.getTextPrimary(composer, 6), composer, 48, 4);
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
    private static final Unit clearAllIconBody(Composer composer, int $changed) {
        if (composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(130237307, $changed, -1, "com.zalrotor.app.order_checkout_tracking.cart.ComposableSingletons$Cart_ScreenKt.lambda$130237307.<anonymous> (Cart Screen.kt:130)");
            }
            // Unlike the back arrow, this icon uses the fixed paperColor, so its tint stays the
            // same in both themes.
            IconKt.Icon_ww6aTOc(DeleteKt.getDelete(Icons.Outlined.INSTANCE), "Clear All", null, CartScreenKt.appColors.paperColor, composer, 3120, 4);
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
    private static final Unit removeTextBody(RowScope rowScope, Composer composer, int $changed) {
        // A null row scope throws NullPointerException here, before anything is drawn.
        rowScope.getClass();
        // The extra row-scope parameter widens the skip mask to 17. The body is skipped only when
        // the masked flags equal 16 and the composer permits skipping.
        if (composer.shouldExecute(($changed & 17) != 16, $changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-341590209, $changed, -1, "com.zalrotor.app.order_checkout_tracking.cart.ComposableSingletons$Cart_ScreenKt.lambda$-341590209.<anonymous> (Cart Screen.kt:222)");
            }
            // The label uses the fixed paperColor at 12 sp and does not depend on the theme.
            TextKt.Text_Nvy7gAk("Remove", null, CartScreenKt.appColors.paperColor, null, TextUnitKt.getSp(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 24966, 0, 262122);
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
    private static final Unit checkoutButtonBody(RowScope rowScope, Composer composer, int $changed) {
        rowScope.getClass();
        if (composer.shouldExecute(($changed & 17) != 16, $changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(350005225, $changed, -1, "com.zalrotor.app.order_checkout_tracking.cart.ComposableSingletons$Cart_ScreenKt.lambda$350005225.<anonymous> (Cart Screen.kt:269)");
            }
            // The label is bold and uses a fixed literal colour rather than appColors, so it
            // ignores the theme.
            TextKt.Text_Nvy7gAk("Checkout", null, ColorKt.Color(4294967295L), null, 0L, null, FontWeight.Companion.getBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1573254, 0, 262074);
            d0.w(6, Modifier.Companion, composer, 6);
            // The forward arrow is sized 16 and passes no content description. It follows the
            // label inside the row.
            IconKt.Icon_ww6aTOc(ArrowForwardKt.getArrowForward(Icons.AutoMirrored.Filled.INSTANCE), null, SizeKt.size_3ABfNKs(Modifier.Companion, (float) 16), ColorKt.Color(4294967295L), composer, 3504, 0);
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
    private static final Unit startShoppingBody(RowScope rowScope, Composer composer, int $changed) {
        rowScope.getClass();
        if (composer.shouldExecute(($changed & 17) != 16, $changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(984683593, $changed, -1, "com.zalrotor.app.order_checkout_tracking.cart.ComposableSingletons$Cart_ScreenKt.lambda$984683593.<anonymous> (Cart Screen.kt:324)");
            }
            // Uses the same fixed literal colour as the Checkout label, with the default weight
            // and size.
            TextKt.Text_Nvy7gAk("Start Shopping", null, ColorKt.Color(4294967295L), null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 390, 0, 262138);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
