/*
 * Builds the fixed pieces of the seller options screen: a delivery fee header row, a lock badge, a
 * See Plans label with a star, a PRO badge, two delivery-area warning rows, a Clear all label and
 * a close icon. Each piece is created once as a static ComposableLambda whose key equals the trace
 * key of its private body. The public Content methods are the only way to reach those bodies from
 * outside the class. Every body first checks the skip flags, then either emits its UI or skips its
 * group, and in both cases returns Unit.INSTANCE.
 */
package app.listing.seller_options;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import app.composables.bridge.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import app.composables.bridge.SizeKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.CloseKt;
import androidx.compose.material.icons.filled.LockKt;
import androidx.compose.material.icons.filled.StarKt;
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
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.TextUnitKt;
import androidx.media3.effect.d0;

import app.community.videos.ComposableSingletonDispatcher;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Abstract so it is never instantiated; every field and method in it is static.
 */
public abstract class SellerOptionsComposables {
    // Each lambda's body is selected by index inside ComposableSingletonDispatcher
    public static final ComposableLambda deliveryFeeRow = ComposableLambdaKt.composableLambdaInstance(
            2000216750, false, new ComposableSingletonDispatcher(20));
    /**
     * Each instance's integer key is the same number its body passes to traceEventStart, for
     * example -905176 for the lock icon, so keep the two in step when editing; false creates the
     * lambda untracked.
     */
    public static final ComposableLambda lockIcon = ComposableLambdaKt.composableLambdaInstance(
            -905176, false, new ComposableSingletonDispatcher(21));
    public static final ComposableLambda seePlansButton = ComposableLambdaKt.composableLambdaInstance(
            1023204641, false, new ComposableSingletonDispatcher(22));
    public static final ComposableLambda proBadge = ComposableLambdaKt.composableLambdaInstance(
            326149083, false, new ComposableSingletonDispatcher(23));
    public static final ComposableLambda noDeliveryAreasWarning = ComposableLambdaKt.composableLambdaInstance(
            885412359, false, new ComposableSingletonDispatcher(24));
    /**
     * The two warning lambdas share one layout and differ only in icon color, message and text
     * color.
     */
    public static final ComposableLambda deliveryCoverageWarning = ComposableLambdaKt.composableLambdaInstance(
            427126989, false, new ComposableSingletonDispatcher(25));
    public static final ComposableLambda clearAllLabel = ComposableLambdaKt.composableLambdaInstance(
            1918530109, false, new ComposableSingletonDispatcher(26));
    public static final ComposableLambda closeIconButton = ComposableLambdaKt.composableLambdaInstance(
            -66133025, false, new ComposableSingletonDispatcher(27));

    /**
     * Like the seven wrappers after it, this only forwards the composer and the flags to its
     * private body and returns that body's Unit.
     */
    public static Unit seePlansContent(Composer composer, int i) {
        return seePlansBody(composer, i);
    }

    public static Unit noDeliveryAreasContent(Composer composer, int i) {
        return noDeliveryAreasBody(composer, i);
    }

    public static Unit closeIconContent(Composer composer, int i) {
        return closeIconBody(composer, i);
    }

    public static Unit proBadgeContent(Composer composer, int i) {
        return proBadgeBody(composer, i);
    }

    public static Unit deliveryCoverageContent(Composer composer, int i) {
        return deliveryCoverageBody(composer, i);
    }

    public static Unit lockIconContent(Composer composer, int i) {
        return lockIconBody(composer, i);
    }

    /**
     * Reaches the delivery fee header, the only body here whose row uses space-between arrangement
     * with top alignment.
     */
    public static Unit deliveryFeeContent(Composer composer, int i) {
        return deliveryFeeBody(composer, i);
    }

    public static Unit clearAllContent(Composer composer, int i) {
        return clearAllBody(composer, i);
    }

    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    @Composable
    private static final Unit seePlansBody(Composer composer, int i) {
        // The low two bits of i carry the caller's change flags; when they equal 2 the composer
        // may skip, and then skipToGroupEnd keeps the previously emitted UI instead of running the
        // body.
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            // Start and end of the trace are both guarded by isTraceInProgress and share key
            // 1023204641, so nothing is recorded when no trace is running.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1023204641, i, -1, "com.zalrotor.app.listing_screen.seller_options.ComposableSingletons$Seller_OptionsKt.lambda$1023204641.<anonymous> (Seller Options.kt:557)");
            }
            Modifier.Companion companion = Modifier.Companion;
            // The padding is applied to the row node itself, so the star and the text sit inside
            // it.
            Modifier modifier = PaddingKt.padding_VpY3zN4(companion, (float) 20, (float) 10);
            Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
            // Spacing 8, the arrangement and vertical centering go into the row's measure policy;
            // 54 is passed through as the composer flags.
            MeasurePolicy policy = androidx.compose.animation.core.b_2.j(8, Arrangement.INSTANCE, centerVertically,
                    composer, 54);
            // The composite key hash and the current composition locals are read before the node
            // is opened, because both describe this call site and are needed once the node exists.
            int hashCode = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
            CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            // Resolves any composed modifiers in the chain against this composer so the node
            // receives a plain modifier.
            Modifier materializedModifier = ComposedModifierKt.materializeModifier(composer, modifier);
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
            Function0 constructor = nodeCompanion.getConstructor();
            // A composer without an applier cannot host layout nodes, so invalidApplier is reached
            // instead of creating one.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            // Opens the row node that the icon and text below become children of; it is closed by
            // endNode after them, and the two calls must stay paired.
            composer.startReusableNode();
            // On first composition of this group a new node is built with the ComposeUiNode
            // constructor; on recomposition useNode takes the existing node instead of allocating
            // another.
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Composer nodeComposer = composer;
            d0.s(nodeCompanion, nodeComposer, policy, nodeComposer, currentCompositionLocalMap);
            // Runs after createNode or useNode, so the current node is the one that receives the
            // materialized modifier.
            Updater.set_impl_2(nodeComposer, materializedModifier, d0.l(nodeCompanion, nodeComposer, hashCode, nodeComposer));
            RowScopeInstance instance = RowScopeInstance.INSTANCE;
            // Star icon at size 14 followed by bold 13 sp See Plans text, both drawn with the same
            // color value.
            ImageVector star = StarKt.getStar(Icons.INSTANCE.getDefault());
            Color.Companion colors = Color.Companion;
            long iconColor = ColorKt.Color(4294967295L);
            IconKt.Icon_ww6aTOc(star, null, SizeKt.size_3ABfNKs(companion, (float) 14), iconColor,
                    composer, 3504, 0);
            long textColor = ColorKt.Color(4294967295L);
            FontWeight bold = FontWeight.Companion.getBold();
            TextKt.Text_Nvy7gAk("See Plans", null, textColor, null, TextUnitKt.getSp(13), null, bold, null, 0L,
                    null, null, 0L, 0, false, 0, 0, null, null, composer, 1597830, 0, 262058);
            // Closes the row only after both children were emitted; moving it earlier would detach
            // the icon and text from the row.
            composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Skipped path: the group is left as recorded and nothing is emitted or traced.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    @Composable
    private static final Unit noDeliveryAreasBody(Composer composer, int i) {
        // Same skip check, trace guard and node sequence as seePlansBody; the differences are 10
        // padding on every side, a warning icon and the missing-areas message.
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(885412359, i, -1, "com.zalrotor.app.listing_screen.seller_options.ComposableSingletons$Seller_OptionsKt.lambda$885412359.<anonymous> (Seller Options.kt:897)");
            }
            Modifier.Companion companion = Modifier.Companion;
            Modifier modifier = PaddingKt.padding_3ABfNKs(companion, (float) 10);
            Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
            MeasurePolicy policy = androidx.compose.animation.core.b_2.j(8, Arrangement.INSTANCE, centerVertically,
                    composer, 54);
            int hashCode = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
            CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier materializedModifier = ComposedModifierKt.materializeModifier(composer, modifier);
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
            Function0 constructor = nodeCompanion.getConstructor();
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Composer nodeComposer = composer;
            d0.s(nodeCompanion, nodeComposer, policy, nodeComposer, currentCompositionLocalMap);
            Updater.set_impl_2(nodeComposer, materializedModifier, d0.l(nodeCompanion, nodeComposer, hashCode, nodeComposer));
            RowScopeInstance instance = RowScopeInstance.INSTANCE;
            // The warning icon and the text use different color values, so changing one leaves the
            // other as it is.
            ImageVector warning = WarningKt.getWarning(Icons.INSTANCE.getDefault());
            long iconColor = ColorKt.Color(4292441862L);
            IconKt.Icon_ww6aTOc(warning, null, SizeKt.size_3ABfNKs(companion, (float) 14), iconColor,
                    composer, 3504, 0);
            // Unlike the See Plans label, this text sets an 11 sp size and a second sp value of 15
            // further along the argument list, with a second flags word of 48.
            TextKt.Text_Nvy7gAk("No delivery areas set. Add at least one county to enable checkout for buyers.", null,
                    ColorKt.Color(4294688548L), null, TextUnitKt.getSp(11), null, null, null, 0L, null, null,
                    TextUnitKt.getSp(15), 0, false, 0, 0, null, null, composer, 24966, 48, 260074);
            // Closes the warning row after its two children, matching startReusableNode above.
            composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    @Composable
    private static final Unit closeIconBody(Composer composer, int i) {
        // Emits a single Icon and no node of its own, so there is no startReusableNode and endNode
        // pair to keep balanced.
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-66133025, i, -1, "com.zalrotor.app.listing_screen.seller_options.ComposableSingletons$Seller_OptionsKt.lambda$-66133025.<anonymous> (Seller Options.kt:1144)");
            }
            // Close icon at size 14 in one fixed color value; the null argument is passed where
            // the other icons here also pass null.
            IconKt.Icon_ww6aTOc(CloseKt.getClose(Icons.INSTANCE.getDefault()), null,
                    SizeKt.size_3ABfNKs(Modifier.Companion, (float) 14),
                    ColorKt.Color(4278190080L), composer, 3504, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    @Composable
    private static final Unit proBadgeBody(Composer composer, int i) {
        // Like closeIconBody, emits one element directly with no enclosing layout node.
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(326149083, i, -1, "com.zalrotor.app.listing_screen.seller_options.ComposableSingletons$Seller_OptionsKt.lambda$326149083.<anonymous> (Seller Options.kt:625)");
            }
            long textColor = ColorKt.Color(4281303543L);
            long fontSize = TextUnitKt.getSp(8);
            FontWeight extraBold = FontWeight.Companion.getExtraBold();
            long letterSpacing = TextUnitKt.getSp(1);
            // PRO text at 8 sp, extra bold, with 1 sp letter spacing and 4 and 2 padding on the
            // text itself, so the badge size comes from the text plus that padding.
            TextKt.Text_Nvy7gAk("PRO",
                    PaddingKt.padding_VpY3zN4(Modifier.Companion, (float) 4, (float) 2),
                    textColor, null, fontSize, null, extraBold, null, letterSpacing, null, null, 0L, 0, false, 0, 0,
                    null, null, composer, 102261174, 0, 261800);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    @Composable
    private static final Unit deliveryCoverageBody(Composer composer, int i) {
        // Same structure as noDeliveryAreasBody, including the 10 padding, spacing 8 and icon size
        // 14; only the icon color, the message and its color differ.
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(427126989, i, -1, "com.zalrotor.app.listing_screen.seller_options.ComposableSingletons$Seller_OptionsKt.lambda$427126989.<anonymous> (Seller Options.kt:960)");
            }
            Modifier.Companion companion = Modifier.Companion;
            Modifier modifier = PaddingKt.padding_3ABfNKs(companion, (float) 10);
            Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
            MeasurePolicy policy = androidx.compose.animation.core.b_2.j(8, Arrangement.INSTANCE, centerVertically,
                    composer, 54);
            int hashCode = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
            CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier materializedModifier = ComposedModifierKt.materializeModifier(composer, modifier);
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
            Function0 constructor = nodeCompanion.getConstructor();
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Composer nodeComposer = composer;
            d0.s(nodeCompanion, nodeComposer, policy, nodeComposer, currentCompositionLocalMap);
            Updater.set_impl_2(nodeComposer, materializedModifier, d0.l(nodeCompanion, nodeComposer, hashCode, nodeComposer));
            RowScopeInstance instance = RowScopeInstance.INSTANCE;
            ImageVector warning = WarningKt.getWarning(Icons.INSTANCE.getDefault());
            long iconColor = ColorKt.Color(4294472049L);
            IconKt.Icon_ww6aTOc(warning, null, SizeKt.size_3ABfNKs(companion, (float) 14), iconColor,
                    composer, 3504, 0);
            // Shown when seller delivery is chosen without coverage areas; it uses the same 11 sp
            // and 15 sp values and flags as the other warning, so the two rows render alike.
            TextKt.Text_Nvy7gAk("Please add your delivery coverage areas before listing with seller delivery.", null,
                    ColorKt.Color(4294747557L), null, TextUnitKt.getSp(11), null, null, null, 0L, null, null,
                    TextUnitKt.getSp(15), 0, false, 0, 0, null, null, composer, 24966, 48, 260074);
            // Ends the coverage warning row; every body that opens a node closes it before the
            // trace end.
            composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    @Composable
    private static final Unit lockIconBody(Composer composer, int i) {
        // Same skip check as the other bodies; when it fails, skipToGroupEnd below keeps the
        // previous lock badge.
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-905176, i, -1, "com.zalrotor.app.listing_screen.seller_options.ComposableSingletons$Seller_OptionsKt.lambda$-905176.<anonymous> (Seller Options.kt:526)");
            }
            Alignment center = Alignment.Companion.getCenter();
            Modifier.Companion companion = Modifier.Companion;
            // Box policy that centers its child, with false so minimum constraints are not passed
            // down; maybeCachedBoxMeasurePolicy can hand back a shared policy for this common
            // pairing.
            MeasurePolicy policy = BoxKt.maybeCachedBoxMeasurePolicy(center, false);
            int hashCode = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
            CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            // The modifier is plain Modifier.Companion, so the box has no padding or size of its
            // own and wraps the 22 size lock icon.
            Modifier modifier = ComposedModifierKt.materializeModifier(composer, companion);
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
            Function0 constructor = nodeCompanion.getConstructor();
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Composer nodeComposer = composer;
            d0.s(nodeCompanion, nodeComposer, policy, nodeComposer, currentCompositionLocalMap);
            Updater.set_impl_2(nodeComposer, modifier, d0.l(nodeCompanion, nodeComposer, hashCode, nodeComposer));
            // BoxScopeInstance is the scope of the box content; the icon below is its single
            // child.
            BoxScopeInstance instance = BoxScopeInstance.INSTANCE;
            ImageVector lock = LockKt.getLock(Icons.INSTANCE.getDefault());
            long iconColor = ColorKt.Color(4281303543L);
            // Lock icon at size 22, larger than the 14 used for every other icon in this class.
            IconKt.Icon_ww6aTOc(lock, null, SizeKt.size_3ABfNKs(companion, (float) 22), iconColor,
                    composer, 3504, 0);
            // Closes the box node after its one child, pairing with startReusableNode.
            composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    @Composable
    private static final Unit clearAllBody(Composer composer, int i) {
        // Single-Text body with no enclosing node, like proBadgeBody and closeIconBody.
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1918530109, i, -1, "com.zalrotor.app.listing_screen.seller_options.ComposableSingletons$Seller_OptionsKt.lambda$1918530109.<anonymous> (Seller Options.kt:1080)");
            }
            long textColor = ColorKt.Color(4293870660L);
            long fontSize = TextUnitKt.getSp(11);
            // Clear all at 11 sp with normal weight and 10 and 5 padding on the text, which
            // enlarges the area the label occupies.
            TextKt.Text_Nvy7gAk("Clear all",
                    PaddingKt.padding_VpY3zN4(Modifier.Companion, (float) 10, (float) 5),
                    textColor, null, fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 25014, 0, 262120);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    @Composable
    private static final Unit deliveryFeeBody(Composer composer, int i) {
        // Same skip check as the other bodies; this one lays out a row with two texts instead of
        // icon and text.
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2000216750, i, -1, "com.zalrotor.app.listing_screen.seller_options.ComposableSingletons$Seller_OptionsKt.lambda$2000216750.<anonymous> (Seller Options.kt:363)");
            }
            Modifier modifier = PaddingKt.padding_3ABfNKs(Modifier.Companion, (float) 14);
            // Space-between pushes the first child to the start and the last to the end, and top
            // alignment lines up their top edges; 6 is passed as the composer flags.
            MeasurePolicy policy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getSpaceBetween(),
                    Alignment.Companion.getTop(), composer, 6);
            int hashCode = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
            CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            // Materializes the 14 padding modifier for this composer before the row node is
            // created or reused.
            Modifier materializedModifier = ComposedModifierKt.materializeModifier(composer, modifier);
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
            Function0 constructor = nodeCompanion.getConstructor();
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            // Opens the row node; the two texts below are its children until endNode.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Composer nodeComposer = composer;
            d0.s(nodeCompanion, nodeComposer, policy, nodeComposer, currentCompositionLocalMap);
            Updater.set_impl_2(nodeComposer, materializedModifier, d0.l(nodeCompanion, nodeComposer, hashCode, nodeComposer));
            RowScopeInstance instance = RowScopeInstance.INSTANCE;
            // The label comes first so that space-between places it at the start; the e.g. 300
            // text, emitted second, ends up at the far end.
            TextKt.Text_Nvy7gAk("Your Delivery Fee (KES)", null, ColorKt.Color(4285231744L), null, TextUnitKt.getSp(13),
                    null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 24966, 0, 262122);
            // Same size and flags as the label, but a different color value, so only the color
            // sets the two texts apart.
            TextKt.Text_Nvy7gAk("e.g. 300", null, ColorKt.Color(4283127139L), null, TextUnitKt.getSp(13), null, null,
                    null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 24966, 0, 262122);
            // Closes the header row after both texts, keeping the node calls balanced.
            composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Skipped path: the previously composed header stays in place.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
