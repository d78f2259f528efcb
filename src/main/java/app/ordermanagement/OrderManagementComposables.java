/*
 * Supplies the fixed, argument-free pieces of the order-management UI: two icons (back and filter)
 * and several short text labels, some of them meant to sit inside a Row. Each piece is built once
 * into a static ComposableLambda whose integer key matches the key its content method passes to
 * traceEventStart. Every content method follows the same order: ask the composer whether to run,
 * open a trace section only while tracing is active, emit a single Icon or Text, then close the
 * trace section, or else skip the whole group. Most colors are read at composition time from the
 * shared OrderManagementKt.appColors object.
 */
package app.ordermanagement;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.ArrowBackKt;
import androidx.compose.material.icons.filled.FilterListKt;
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

import app.ui.actions.SwitchingComposableLambda;

import kotlin.Unit;

import app.selling.myProducts.ComposeLambdaRouter;

/**
 * Only static members are declared here; the lambdas are created when the class is initialized and
 * then shared by every caller.
 */
public abstract class OrderManagementComposables {
    /**
     * Each field pairs a fixed key with tracked set to false and a routing object built with an
     * integer; the key must stay equal to the one the matching content method traces, e.g.
     * -1089949252 both here and in backIconContent.
     */
    public static final ComposableLambda backIconLambda = ComposableLambdaKt.composableLambdaInstance(-1089949252, false, new ComposeLambdaRouter(21));
    public static final ComposableLambda cancelLambda = ComposableLambdaKt.composableLambdaInstance(1725414738, false, new SwitchingComposableLambda(23));
    public static final ComposableLambda clientOtpLambda = ComposableLambdaKt.composableLambdaInstance(-1682433108, false, new ComposeLambdaRouter(25));
    public static final ComposableLambda createProfileLambda = ComposableLambdaKt.composableLambdaInstance(-642256119, false, new SwitchingComposableLambda(25));
    public static final ComposableLambda filterIconLambda = ComposableLambdaKt.composableLambdaInstance(-967165841, false, new ComposeLambdaRouter(22));
    public static final ComposableLambda reportIssueLambda = ComposableLambdaKt.composableLambdaInstance(-1622806142, false, new SwitchingComposableLambda(24));
    public static final ComposableLambda reportIssueTitleLambda = ComposableLambdaKt.composableLambdaInstance(982269613, false, new ComposeLambdaRouter(23));
    public static final ComposableLambda searchOrdersLambda = ComposableLambdaKt.composableLambdaInstance(1118829633, false, new ComposeLambdaRouter(20));
    public static final ComposableLambda shortReasonLambda = ComposableLambdaKt.composableLambdaInstance(-126903684, false, new ComposeLambdaRouter(24));
    public static final ComposableLambda submitIssueLambda = ComposableLambdaKt.composableLambdaInstance(494009153, false, new SwitchingComposableLambda(22));

    /**
     * Draws the back arrow; the AutoMirrored variant flips it in right-to-left layouts, and "Back"
     * is its accessibility description.
     */
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit backIconContent(Composer composer, int i) {
        // The first argument is true unless the low two bits of i equal 2: with i = 2 it is false,
        // so the composer may skip the body, while with i = 3 (bit 0 set) it is true and the body
        // runs.
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            // Start and end are each guarded by the same tracing check, so a trace section is
            // opened and closed only while tracing is in progress.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1089949252, i, -1, "com.zalrotor.app.selling.orderManagement.ComposableSingletons$OrderManagementKt.lambda$-1089949252.<anonymous> (OrderManagement.kt:318)");
            }
            IconKt.Icon_ww6aTOc(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), "Back", null, OrderManagementKt.appColors.getTextPrimary(composer, 6), composer, 48, 4);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Reached when the composer chose to skip: the group's earlier output is kept and
            // nothing is emitted or traced.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Public entry point that forwards the same composer and flags to the private content method.
     */
    public static Unit backIcon(Composer composer, int i) {
        return backIconContent(composer, i);
    }

    /**
     * Row-scoped "Cancel" label in the primary text color.
     */
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit cancelContent(RowScope rowScope, Composer composer, int i) {
        // Throws NullPointerException for a null scope before any composition work; the scope is
        // not read otherwise.
        rowScope.getClass();
        // The mask 17 covers bit 0 and bit 4; the first argument is false only when those bits
        // read 16 (bit 4 set, bit 0 clear), e.g. i = 16 allows a skip, while i = 17 or i = 0
        // passes true.
        if (composer.shouldExecute((i & 17) != 16, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1725414738, i, -1, "com.zalrotor.app.selling.orderManagement.ComposableSingletons$OrderManagementKt.lambda$1725414738.<anonymous> (OrderManagement.kt:459)");
            }
            // The final mask is 262138. Compared with the 262142 in shortReasonContent, where
            // every styling argument is left unset, bit 4 is cleared here because a color is
            // supplied in the third argument position.
            TextKt.Text_Nvy7gAk("Cancel", null, OrderManagementKt.appColors.getTextPrimary(composer, 6), null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262138);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public static Unit cancel(RowScope rowScope, Composer composer, int i) {
        return cancelContent(rowScope, composer, i);
    }

    /**
     * "Client OTP" label in the secondary text color. It takes no row scope, so it uses the
     * two-bit check.
     */
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit clientOtpContent(Composer composer, int i) {
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1682433108, i, -1, "com.zalrotor.app.selling.orderManagement.ComposableSingletons$OrderManagementKt.lambda$-1682433108.<anonymous> (OrderManagement.kt:589)");
            }
            TextKt.Text_Nvy7gAk("Client OTP", null, OrderManagementKt.appColors.getTextSecondary(composer, 6), null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262138);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public static Unit clientOtp(Composer composer, int i) {
        return clientOtpContent(composer, i);
    }

    /**
     * Row-scoped "Create Profile" label drawn with a fixed color literal instead of a theme color,
     * so it does not follow appColors.
     */
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit createProfileContent(RowScope rowScope, Composer composer, int i) {
        rowScope.getClass();
        if (composer.shouldExecute((i & 17) != 16, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-642256119, i, -1, "com.zalrotor.app.selling.orderManagement.ComposableSingletons$OrderManagementKt.lambda$-642256119.<anonymous> (OrderManagement.kt:695)");
            }
            // Passes 390 as the changed flags, where the theme-colored labels pass 6;
            // submitIssueContent uses the same color literal and the same 390.
            TextKt.Text_Nvy7gAk("Create Profile", null, ColorKt.Color(4294967295L), null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 390, 0, 262138);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public static Unit createProfile(RowScope rowScope, Composer composer, int i) {
        return createProfileContent(rowScope, composer, i);
    }

    /**
     * Filter icon tinted with the accent color. It comes from Icons.Default rather than the
     * auto-mirrored set, so, unlike the back arrow, it is not flipped in right-to-left layouts.
     */
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit filterIconContent(Composer composer, int i) {
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-967165841, i, -1, "com.zalrotor.app.selling.orderManagement.ComposableSingletons$OrderManagementKt.lambda$-967165841.<anonymous> (OrderManagement.kt:323)");
            }
            IconKt.Icon_ww6aTOc(FilterListKt.getFilterList(Icons.INSTANCE.getDefault()), "Filter", null, OrderManagementKt.appColors.getAccent(composer, 6), composer, 48, 4);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public static Unit filterIcon(Composer composer, int i) {
        return filterIconContent(composer, i);
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit reportIssueContent(RowScope rowScope, Composer composer, int i) {
        rowScope.getClass();
        if (composer.shouldExecute((i & 17) != 16, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1622806142, i, -1, "com.zalrotor.app.selling.orderManagement.ComposableSingletons$OrderManagementKt.lambda$-1622806142.<anonymous> (OrderManagement.kt:631)");
            }
            // The color slot stays 0L with its mask bit still set, so only 13sp and bold are
            // given. The mask 262062 is 80 below 262142, which clears bits 16 and 64: the fontSize
            // position (4) and the fontWeight position (6).
            TextKt.Text_Nvy7gAk("Report Issue", null, 0L, null, TextUnitKt.getSp(13), null, FontWeight.Companion.getBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1597446, 0, 262062);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public static Unit reportIssue(RowScope rowScope, Composer composer, int i) {
        return reportIssueContent(rowScope, composer, i);
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit reportIssueTitleContent(Composer composer, int i) {
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(982269613, i, -1, "com.zalrotor.app.selling.orderManagement.ComposableSingletons$OrderManagementKt.lambda$982269613.<anonymous> (OrderManagement.kt:406)");
            }
            // Bold title in the primary color. The mask 262074 is 262142 minus 68, which clears
            // bit 4 for the color position and bit 64 for the fontWeight position.
            TextKt.Text_Nvy7gAk("Report an Issue", null, OrderManagementKt.appColors.getTextPrimary(composer, 6), null, 0L, null, FontWeight.Companion.getBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1572870, 0, 262074);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public static Unit reportIssueTitle(Composer composer, int i) {
        return reportIssueTitleContent(composer, i);
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit searchContent(Composer composer, int i) {
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1118829633, i, -1, "com.zalrotor.app.selling.orderManagement.ComposableSingletons$OrderManagementKt.lambda$1118829633.<anonymous> (OrderManagement.kt:296)");
            }
            // "Search orders..." text at 14sp in the secondary color. The mask 262122 is 262142
            // minus 20, which clears bit 4 for color and bit 16 for fontSize.
            TextKt.Text_Nvy7gAk("Search orders...", null, OrderManagementKt.appColors.getTextSecondary(composer, 6), null, TextUnitKt.getSp(14), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 24582, 0, 262122);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * The public name differs from the private method it forwards to (searchContent);
     * searchOrdersLambda carries the matching key 1118829633.
     */
    public static Unit searchOrders(Composer composer, int i) {
        return searchContent(composer, i);
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit shortReasonContent(Composer composer, int i) {
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-126903684, i, -1, "com.zalrotor.app.selling.orderManagement.ComposableSingletons$OrderManagementKt.lambda$-126903684.<anonymous> (OrderManagement.kt:434)");
            }
            // Only the string is supplied. Color and size stay 0L and the mask 262142 keeps every
            // styling bit set, which makes it the reference value for the other labels' masks.
            TextKt.Text_Nvy7gAk("Short Reason (Required)", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public static Unit shortReason(Composer composer, int i) {
        return shortReasonContent(composer, i);
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit submitIssueContent(RowScope rowScope, Composer composer, int i) {
        rowScope.getClass();
        if (composer.shouldExecute((i & 17) != 16, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(494009153, i, -1, "com.zalrotor.app.selling.orderManagement.ComposableSingletons$OrderManagementKt.lambda$494009153.<anonymous> (OrderManagement.kt:454)");
            }
            // Uses the same fixed color literal and the same 390 flags as createProfileContent.
            TextKt.Text_Nvy7gAk("Submit Issue", null, ColorKt.Color(4294967295L), null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 390, 0, 262138);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public static Unit submitIssue(RowScope rowScope, Composer composer, int i) {
        return submitIssueContent(rowScope, composer, i);
    }
}
