/*
 * Holds three composable lambda singletons that each draw one fixed label inside a row: "Verify"
 * in the default text style, "Sign In" at 13 sp bold, and "Create Account" at 13 sp medium weight.
 * The singletons are built once, at class load, from numbered ComposableLambdaInvoker instances.
 * The public Content methods are plain entry points that forward to the private bodies. Each body
 * checks the changed flags, opens a trace span only while tracing is active, emits its Text,
 * closes the span, and otherwise skips its group.
 */
package app.accounts.ui;

import androidx.compose.foundation.layout.RowScope;
import app.composables.bridge.TextKt;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;

import app.messages.ui.ComposableLambdaInvoker;

import kotlin.Unit;

public abstract class AccountComposables {

    /**
     * Each key given to composableLambdaInstance is the same number the matching body passes to
     * traceEventStart (verifyBody uses -284551736), so change both together.
     */
    public static final ComposableLambda verifyLambda = ComposableLambdaKt.composableLambdaInstance(-284551736, false, new ComposableLambdaInvoker(14));
    public static final ComposableLambda signInLambda = ComposableLambdaKt.composableLambdaInstance(501632245, false, new ComposableLambdaInvoker(15));
    public static final ComposableLambda createAccountLambda = ComposableLambdaKt.composableLambdaInstance(1185703306, false, new ComposableLambdaInvoker(16));

    public static Unit VerifyContent(RowScope rowScope, Composer composer, int changed) {

        return verifyBody(rowScope, composer, changed);
    }


    public static Unit SignInContent(RowScope rowScope, Composer composer, int changed) {

        return signInBody(rowScope, composer, changed);
    }


    public static Unit CreateAccountContent(RowScope rowScope, Composer composer, int changed) {

        return createAccountBody(rowScope, composer, changed);
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit createAccountBody(RowScope rowScope, Composer composer, int changed) {
        // Calling getClass() only makes a null scope fail at once with a NullPointerException. The
        // scope is not otherwise read.
        rowScope.getClass();

        // The test (changed & 17) != 16 is false only when bit 4 is set and bit 0 is clear. For
        // example, changed = 16 gives 16 & 17 = 16, so the composer may skip. changed = 17 gives
        // 17, so the body must run.
        if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
            // Trace start and end are each guarded by the same check, so a span is only opened and
            // closed while tracing is on.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1185703306, changed, -1, "com.zalrotor.app.accounts_management.ComposableSingletons$AccountKt.lambda$1185703306.<anonymous> (Account.kt:470)");

            }
            FontWeight.Companion companion = FontWeight.Companion;
            // Only the text, the 13 sp font size and the medium weight are supplied here. The
            // other slots stay at their zero or null values.
            TextKt.Text_Nvy7gAk("Create Account", null, 0L, null,
                    TextUnitKt.getSp(13), null, companion.getMedium(), null, 0L, null,
                    null, 0L, 0, false, 0, 0, null, null, composer, 1597446, 0, 262062);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();

            }
        } else {
            // Skipping keeps the output from the last composition and moves the composer past this
            // group, so nothing new is emitted.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;

    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit signInBody(RowScope rowScope, Composer composer, int changed) {
        rowScope.getClass();

        // The same flag rule as createAccountBody applies here. This body differs only in its
        // label and its bold weight.
        if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(501632245, changed, -1, "com.zalrotor.app.accounts_management.ComposableSingletons$AccountKt.lambda$501632245.<anonymous> (Account.kt:453)");

            }
            FontWeight.Companion companion = FontWeight.Companion;
            TextKt.Text_Nvy7gAk("Sign In", null, 0L, null,
                    TextUnitKt.getSp(13), null, companion.getBold(), null, 0L,
                    null, null, 0L, 0, false, 0, 0, null,
                    null, composer, 1597446, 0, 262062);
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
    private static final Unit verifyBody(RowScope rowScope, Composer composer, int changed) {
        rowScope.getClass();

        if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-284551736, changed, -1, "com.zalrotor.app.accounts_management.ComposableSingletons$AccountKt.lambda$-284551736.<anonymous> (Account.kt:354)");

            }
            // "Verify" sets no size or weight, so every style slot stays at its zero or null
            // value.
            String str = "Verify";
            TextKt.Text_Nvy7gAk(str, null, 0L, null, 0L, null,
                    null, null, 0L, null, null, 0L, 0, false,
                    0, 0, null, null, composer, 6, 0, 262142);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();

            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;

    }
}
