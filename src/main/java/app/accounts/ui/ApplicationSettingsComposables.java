/*
 * Holds four composable lambda singletons for a settings screen: a bold "Switch to Light" label
 * inside a row, a plain "6-digit code" hint, a back-arrow icon, and a centred warning row that
 * reads "Delete Account". The bodies that take no RowScope test their flags with mask 3 instead of
 * 17. deleteAccountBody goes further than a single Text call: it opens a layout node by hand, sets
 * the node's measure policy and modifier, emits an icon and a label as the node's children, and
 * then closes the node.
 */
package app.accounts.ui;

import androidx.compose.foundation.layout.Arrangement;
import app.composables.bridge.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.ArrowBackKt;
import androidx.compose.material.icons.filled.WarningKt;
import app.composables.bridge.IconKt;
import app.composables.bridge.TextKt;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.Dp;

import androidx.media3.effect.d0;

import app.messages.ui.ComposableLambdaInvoker;

import app.userprofile.ComposableDispatch;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public abstract class ApplicationSettingsComposables {


    /**
     * The numbers passed here are the same keys the matching private bodies use for
     * traceEventStart. The bodies are switchToLightBody, codeHintBody, deleteAccountBody and
     * backIconBody.
     */
    public static final ComposableLambda switchToLightLambda = ComposableLambdaKt.composableLambdaInstance(1122405441, false, new ComposableLambdaInvoker(26));
    public static final ComposableLambda codeHintLambda = ComposableLambdaKt.composableLambdaInstance(514795056, false, new ComposableDispatch(8));
    public static final ComposableLambda deleteAccountLambda = ComposableLambdaKt.composableLambdaInstance(-2063724729, false, new ComposableDispatch(9));
    public static final ComposableLambda backIconLambda = ComposableLambdaKt.composableLambdaInstance(522858443, false, new ComposableDispatch(10));

    // Warning row titled "Delete Account"
    public static Unit DeleteAccountContent(Composer composer, int changed) {

        return deleteAccountBody(composer, changed);
    }

    // "Switch to Light" label
    public static Unit SwitchToLightContent(RowScope rowScope, Composer composer, int changed) {

        return switchToLightBody(rowScope, composer, changed);
    }

    // "6-digit code" label
    public static Unit CodeHintContent(Composer composer, int changed) {

        return codeHintBody(composer, changed);
    }

    // Back arrow icon
    public static Unit BackIconContent(Composer composer, int changed) {

        return backIconBody(composer, changed);
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit switchToLightBody(RowScope rowScope, Composer composer, int changed) {
        // The scope is only null-checked through getClass(). A null scope throws before anything
        // is drawn.
        rowScope.getClass();

        if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1122405441, changed, -1, "com.zalrotor.app.accounts_management.ComposableSingletons$ApplicationSettingsScreenKt.lambda$1122405441.<anonymous> (ApplicationSettingsScreen.kt:262)");

            }
            // The label gets an explicit colour from this ARGB long and a bold weight. Every other
            // style slot stays at its zero or null value.
            long j = ColorKt.Color(4294967295L);
            FontWeight.Companion companion = FontWeight.Companion;
            TextKt.Text_Nvy7gAk("Switch to Light", null, j, null, 0L, null, companion.getBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1573254, 0, 262074);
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
    private static final Unit codeHintBody(Composer composer, int changed) {

        // With no receiver, only bits 0 and 1 matter. (changed & 3) != 2 is false for changed = 2,
        // which allows a skip, and true for changed = 3, which forces the body to run.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(514795056, changed, -1, "com.zalrotor.app.accounts_management.ComposableSingletons$ApplicationSettingsScreenKt.lambda$514795056.<anonymous> (ApplicationSettingsScreen.kt:480)");

            }
            TextKt.Text_Nvy7gAk("6-digit code", null, 0L, null, 0L,
                    null, null, null, 0L, null, null, 0L, 0, false,
                    0, 0, null, null, composer, 6, 0, 262142);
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
    private static final Unit backIconBody(Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(522858443, changed, -1, "com.zalrotor.app.accounts_management.ComposableSingletons$ApplicationSettingsScreenKt.lambda$522858443.<anonymous> (ApplicationSettingsScreen.kt:960)");

            }
            // AutoMirrored icons flip in right-to-left layouts, so the back arrow points the right
            // way in either direction.
            Icons.AutoMirrored.Filled filled = Icons.AutoMirrored.Filled.INSTANCE;
            // The "Back" content description is what accessibility services read for this icon.
            // The tint of 0L leaves the icon at its default colour.
            IconKt.Icon_ww6aTOc(ArrowBackKt.getArrowBack(filled), "Back", null, 0L, composer, 48, 12);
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
    private static final Unit deleteAccountBody(Composer composer, int changed) {

        // deleteAccountBody uses the same mask-3 skip rule as codeHintBody.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-2063724729, changed, -1, "com.zalrotor.app.accounts_management.ComposableSingletons$ApplicationSettingsScreenKt.lambda$-2063724729.<anonymous> (ApplicationSettingsScreen.kt:624)");

            }
            Modifier.Companion companion = Modifier.Companion;
            // The row gets 16 dp of padding on every side before it is measured.
            Modifier modifierPadding_3ABfNKs = PaddingKt.padding_3ABfNKs(companion, (float) 16);
            Arrangement arrangement = Arrangement.INSTANCE;
            Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
            // The row is laid out with its children centred horizontally, through
            // arrangement.getCenter(), and centred vertically.
            MeasurePolicy measurePolicyRowMeasurePolicy = RowKt.rowMeasurePolicy(arrangement.getCenter(), centerVertically, composer, 54);
            // The hash of the current composite key is read before the node is opened, so it
            // describes this position in the composition.
            int compositeKeyHashCode = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
            CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier materializedModifier = ComposedModifierKt.materializeModifier(composer, modifierPadding_3ABfNKs);
            ComposeUiNode.Companion companion2 = ComposeUiNode.Companion;
            Function0<ComposeUiNode> constructor = companion2.getConstructor();
            // A layout node can only be emitted under a UI applier. A null applier is reported
            // through invalidApplier before any node work starts.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            // startReusableNode must be matched by endNode further down. Every call in between
            // adds children to this row.
            composer.startReusableNode();
            // On first composition a fresh node is created from the constructor. On later
            // compositions the existing node is reused.
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Composer composerConstructor_impl = composer;
            d0.s(companion2, composerConstructor_impl, measurePolicyRowMeasurePolicy, composerConstructor_impl, currentCompositionLocalMap);
            Updater.set_impl_2(composerConstructor_impl, materializedModifier, d0.l(companion2, composerConstructor_impl, compositeKeyHashCode, composerConstructor_impl));
            RowScopeInstance rowScopeInstance = RowScopeInstance.INSTANCE;
            // The warning icon has no content description. Its tint uses the same colour literal
            // as the label below, so the icon and the text match.
            IconKt.Icon_ww6aTOc(WarningKt.getWarning(Icons.INSTANCE.getDefault()),
                    null,

                    null, ColorKt.Color(4293870660L), composer, 3120, 4);
            d0.w(8, companion, composer, 6);
            // This literal must stay equal to the icon tint above, or the icon and the label will
            // show different colours.
            long j = ColorKt.Color(4293870660L);
            FontWeight.Companion companion3 = FontWeight.Companion;
            TextKt.Text_Nvy7gAk("Delete Account", null, j, null, 0L, null, companion3.getBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1573254, 0, 262074);
            // Closing the node here ends the row started by startReusableNode. Any child emitted
            // after this line would land outside the row.
            composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();

            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;

    }
}
