/*
 * Holds the static content lambdas of the seller settings screen: fixed text labels, a back arrow
 * icon, and a small row with a camera icon and a "Change Cover" label. Each lambda field wraps a
 * dispatcher object in a ComposableLambda under a fixed key, and the matching content method
 * traces with that same key. Every content method follows one pattern. It asks the composer
 * whether to run, traces if tracing is on, and emits its UI. Otherwise it skips to the group end,
 * which keeps the earlier output.
 */
package app.selling.settings;

import androidx.compose.foundation.layout.Arrangement;
import app.composables.bridge.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;
import app.composables.bridge.SizeKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.ArrowBackKt;
import androidx.compose.material.icons.filled.CameraAltKt;
import app.composables.bridge.IconKt;
import androidx.compose.material3.MaterialTheme;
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
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.TextUnitKt;
import androidx.media3.effect.d0;

import app.community.presentation.ComposableSlotDispatcher;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import listing.helpers.ComposableDispatchLambda;

public abstract class SellerSettingsComposables {

    /**
     * Built once when the class loads, under key 1677943382, the same key upgradeNowContent passes
     * to traceEventStart.
     */
    public static final ComposableLambda upgradeNowLambda = ComposableLambdaKt.composableLambdaInstance(1677943382, false, new ComposableDispatchLambda(2));


    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public static Unit upgradeNowContent(RowScope scope, Composer $composer, int changed) {
        // Row-scoped content uses mask 0x11. With changed 16 the test is false and the composer
        // may skip, while 0 or 17 make it true and the body runs. The second argument is the low
        // force bit.
        if ($composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
            // Tracing calls come in pairs, so this traceEventStart must be matched by the
            // traceEventEnd below whenever tracing is in progress.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1677943382, changed, -1, "com.zalrotor.app.selling.sellerSettings.ComposableSingletons$Seller_Settings_ScreenKt.lambda$1677943382.<anonymous> (Seller Settings Screen.kt:229)");
            }
            TextKt.Text_Nvy7gAk("Upgrade Now", null, 0L, null, 0L, null, FontWeight.Companion.getExtraBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 1572870, 0, 262078);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Skipping keeps the text emitted earlier. The group is still closed here so the
            // composer stays aligned with its recorded structure.
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public static final ComposableLambda shopSettingsTitleLambda = ComposableLambdaKt.composableLambdaInstance(-1549836617, false, new ComposableSlotDispatcher(27));

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public static Unit shopSettingsTitleContent(Composer $composer, int changed) {
        // Content without a scope uses mask 3. Changed 2 lets the composer skip, while 0, 1 or 3
        // make the body run.
        if ($composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1549836617, changed, -1, "com.zalrotor.app.selling.sellerSettings.ComposableSingletons$Seller_Settings_ScreenKt.lambda$-1549836617.<anonymous> (Seller Settings Screen.kt:243)");
            }
            // Reads the medium title style from the theme in the current composition. The call
            // then overrides its weight with bold and its color with the palette's primary text
            // color.
            TextStyle titleMedium = MaterialTheme.INSTANCE.getTypography($composer, MaterialTheme.$stable).getTitleMedium();
            TextKt.Text_Nvy7gAk("Shop Settings", null, SellerSettingsScreenKt.palette.getTextPrimary($composer, 6), null, 0L, null, FontWeight.Companion.getBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, titleMedium, $composer, 1572870, 0, 131002);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public static final ComposableLambda backIconLambda = ComposableLambdaKt.composableLambdaInstance(1298907671, false, new ComposableSlotDispatcher(28));

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public static Unit backIconContent(Composer $composer, int changed) {
        if ($composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1298907671, changed, -1, "com.zalrotor.app.selling.sellerSettings.ComposableSingletons$Seller_Settings_ScreenKt.lambda$1298907671.<anonymous> (Seller Settings Screen.kt:252)");
            }
            // The back arrow gets the content description "Back" and the same palette color as the
            // title.
            IconKt.Icon_ww6aTOc(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), "Back", (Modifier) null, SellerSettingsScreenKt.palette.getTextPrimary($composer, 6), $composer, 48, 4);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public static final ComposableLambda changeCoverLambda = ComposableLambdaKt.composableLambdaInstance(1491881355, false, new ComposableSlotDispatcher(29));

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public static Unit changeCoverContent(Composer $composer, int changed) {
        if ($composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1491881355, changed, -1, "com.zalrotor.app.selling.sellerSettings.ComposableSingletons$Seller_Settings_ScreenKt.lambda$1491881355.<anonymous> (Seller Settings Screen.kt:335)");
            }
            // The row gets padding of 10 and 6 dp, and it lays its children out from the start,
            // centered vertically.
            Modifier modifier = PaddingKt.padding_VpY3zN4(Modifier.Companion, (float) 10, (float) 6);
            Alignment.Vertical verticalAlignment = Alignment.Companion.getCenterVertically();
            Arrangement.Horizontal horizontalArrangement = Arrangement.INSTANCE.getStart();
            MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(horizontalArrangement, verticalAlignment, $composer, 48);
            // The composite key hash, the composition locals and the materialized modifier all
            // describe this position in the composition. They are read before the node starts and
            // applied to it once it exists.
            int compositeKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode($composer, 0));
            CompositionLocalMap localMap = $composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier($composer, modifier);
            ComposeUiNode.Companion companion = ComposeUiNode.Companion;
            Function0 factory = companion.getConstructor();
            // Emitting a UI node needs an applier, and with none, invalidApplier is called before
            // any node work.
            if ($composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            $composer.startReusableNode();
            // On first composition the composer is inserting, so a new node is built from the
            // ComposeUiNode constructor. On recomposition the existing node is reused.
            if ($composer.getInserting()) {
                $composer.createNode(factory);
            } else {
                $composer.useNode();
            }
            Composer updater = $composer;
            d0.s(companion, updater, measurePolicy, updater, localMap);
            Updater.set_impl_2(updater, materialized, d0.l(companion, updater, compositeKeyHash, updater));
            RowScope rowScope = RowScopeInstance.INSTANCE;
            // The camera icon has a null content description and is 14 dp. The label after it is
            // 12 sp and semibold.
            IconKt.Icon_ww6aTOc(CameraAltKt.getCameraAlt(Icons.INSTANCE.getDefault()), (String) null, SizeKt.size_3ABfNKs(Modifier.Companion, (float) 14), SellerSettingsScreenKt.palette.getTextPrimary($composer, 6), $composer, 432, 0);
            d0.w((float) 6, Modifier.Companion, $composer, 6);
            TextKt.Text_Nvy7gAk("Change Cover", null, SellerSettingsScreenKt.palette.getTextPrimary($composer, 6), null, TextUnitKt.getSp(12), null, FontWeight.Companion.getSemiBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 1597446, 0, 262058);
            // endNode closes the node begun by startReusableNode, so the icon and text emitted
            // between them become its children.
            $composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Like upgradeNowLambda, this lambda's content takes a RowScope, so createProfileContent tests
     * with mask 0x11 rather than 3.
     */
    public static final ComposableLambda createProfileLambda = ComposableLambdaKt.composableLambdaInstance(2025592664, false, new ComposableDispatchLambda(3));

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public static Unit createProfileContent(RowScope scope, Composer $composer, int changed) {
        if ($composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2025592664, changed, -1, "com.zalrotor.app.selling.sellerSettings.ComposableSingletons$Seller_Settings_ScreenKt.lambda$2025592664.<anonymous> (Seller Settings Screen.kt:613)");
            }
            TextKt.Text_Nvy7gAk("Create Profile", null, 0L, null, 0L, null, FontWeight.Companion.getBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 1572870, 0, 262078);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }


}
