/*
 * Supplies the fixed pieces of a checkout screen as Compose composables: placeholder and label
 * texts for address and phone fields, section headers that pair an outlined icon with a title,
 * button labels, a snackbar body, a vertical spacer and a Pay Now row. Static fields wrap
 * dispatcher objects into ComposableLambda instances once, when the class loads. Public static
 * forwarders expose the private bodies that do the rendering. Most bodies ask the Composer whether
 * they must run, open a trace event only while tracing is active, emit their UI and close the
 * trace; otherwise they call skipToGroupEnd. No body holds mutable state: input arrives only
 * through the Composer, the changed flags and, for some bodies, a scope or a SnackbarData object.
 */
package app.checkout.ui;

import app.composables.bridge.ArrangementKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;
import app.composables.bridge.SizeKt;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.outlined.LocalShippingKt;
import androidx.compose.material.icons.outlined.LocationOnKt;
import androidx.compose.material.icons.outlined.PaymentKt;
import androidx.compose.material.icons.outlined.PhoneKt;
import androidx.compose.material.icons.outlined.ReceiptKt;
import androidx.compose.material.icons.outlined.ShoppingBagKt;
import app.composables.bridge.IconKt;
import androidx.compose.material3.SnackbarData;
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
import androidx.compose.ui.text.style.TextOverflow;
import androidx.compose.ui.unit.Dp;
import androidx.media3.effect.d0;
import app.ui.graphics.UiPathHelpers;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import unnamed.ComposableLambdaA;
import unnamed.ComposableLambdaB;

/**
 * Declared abstract with only static members, so it cannot be instantiated directly and acts
 * purely as a holder for the shared lambdas and their bodies.
 */
public abstract class CheckoutScreenComposables {
    /**
     * Each field is built once during class initialization by composableLambdaInstance, with a
     * fixed integer key and tracking disabled. The block is a dispatcher object constructed with
     * an integer argument that its own class interprets.
     */
    public static final ComposableLambda areaPlaceholder = ComposableLambdaKt.composableLambdaInstance(-1655307809, false, new ComposableLambdaB(25));
    public static final ComposableLambda countyPlaceholder = ComposableLambdaKt.composableLambdaInstance(430692983, false, new ComposableFunction3Dispatch(4));
    public static final ComposableLambda deliveryAddressIcon = ComposableLambdaKt.composableLambdaInstance(1191478830, false, new ComposableLambdaB(26));
    public static final ComposableLambda deliveryMethodIcon = ComposableLambdaKt.composableLambdaInstance(1608585033, false, new ComposableLambdaB(27));
    public static final ComposableLambda paymentMethodIcon = ComposableLambdaKt.composableLambdaInstance(2056700618, false, new ComposableLambdaB(28));
    public static final ComposableLambda summaryIcon = ComposableLambdaKt.composableLambdaInstance(2087710000, false, new ComposableLambdaB(29));
    public static final ComposableLambda spacer = ComposableLambdaKt.composableLambdaInstance(-1311026126, false, new ComposableFunction3Dispatch(0));
    /**
     * Across these eight fields the ComposableLambdaA arguments run from 16 to 23, and the five
     * ComposableLambdaB fields above use 25 to 29. A new field needs an argument that its
     * dispatcher class actually handles.
     */
    public static final ComposableLambda mpesaPhoneLabel = ComposableLambdaKt.composableLambdaInstance(425146503, false, new ComposableLambdaA(16));
    public static final ComposableLambda phonePlaceholder = ComposableLambdaKt.composableLambdaInstance(-2070026616, false, new ComposableLambdaA(17));
    public static final ComposableLambda phoneIcon = ComposableLambdaKt.composableLambdaInstance(-270232439, false, new ComposableLambdaA(18));
    /**
     * The Close, Cancel and Pay Now fields share one dispatcher class with the spacer and county
     * placeholder fields, distinguished only by the arguments 0 to 4.
     */
    public static final ComposableLambda closeButtonText = ComposableLambdaKt.composableLambdaInstance(270689622, false, new ComposableFunction3Dispatch(1));
    public static final ComposableLambda cancelButtonText = ComposableLambdaKt.composableLambdaInstance(1959653520, false, new ComposableFunction3Dispatch(2));
    public static final ComposableLambda payNowButton = ComposableLambdaKt.composableLambdaInstance(-1976303022, false, new ComposableFunction3Dispatch(3));
    public static final ComposableLambda additionalDetailsLabel = ComposableLambdaKt.composableLambdaInstance(1427895849, false, new ComposableLambdaA(19));
    public static final ComposableLambda orderItemsIcon = ComposableLambdaKt.composableLambdaInstance(470621906, false, new ComposableLambdaA(20));
    public static final ComposableLambda buildingPlaceholder = ComposableLambdaKt.composableLambdaInstance(-566494671, false, new ComposableLambdaA(21));
    public static final ComposableLambda streetPlaceholder = ComposableLambdaKt.composableLambdaInstance(-1603611248, false, new ComposableLambdaA(22));
    public static final ComposableLambda snackbarContent = ComposableLambdaKt.composableLambdaInstance(1654239471, false, new ComposableLambdaA(23));

    /**
     * Each forwarder from here down gives a private body a public entry point with identical
     * arguments. They add no logic, so any change in behavior belongs in the matching body method.
     */
    public static Unit areaPlaceholderContent(Composer composer, int changed) {
        return areaPlaceholderBody(composer, changed);
    }

    public static Unit countyPlaceholderContent(Composer composer, int changed) {
        return countyPlaceholderBody(composer, changed);
    }

    /**
     * Forwarders that take a RowScope feed the button-label bodies, and those that take a
     * LazyItemScope feed the list-item bodies. In every case the body only null-checks the scope
     * value.
     */
    public static Unit cancelButtonContent(RowScope scope, Composer composer, int changed) {
        return cancelButtonBody(scope, composer, changed);
    }

    public static Unit phoneIconContent(Composer composer, int changed) {
        return phoneIconBody(composer, changed);
    }

    public static Unit mpesaPhoneLabelContent(Composer composer, int changed) {
        return mpesaPhoneLabelBody(composer, changed);
    }

    /**
     * This is the only forwarder whose extra argument the body actually reads. The SnackbarData
     * must be non-null, or the body throws before composing anything.
     */
    public static Unit snackbarContent(SnackbarData data, Composer composer, int changed) {
        return snackbarBody(data, composer, changed);
    }

    public static Unit deliveryAddressContent(LazyItemScope scope, Composer composer, int changed) {
        return deliveryAddressBody(scope, composer, changed);
    }

    public static Unit additionalDetailsContent(Composer composer, int changed) {
        return additionalDetailsBody(composer, changed);
    }

    public static Unit buildingPlaceholderContent(Composer composer, int changed) {
        return buildingPlaceholderBody(composer, changed);
    }

    public static Unit streetPlaceholderContent(Composer composer, int changed) {
        return streetPlaceholderBody(composer, changed);
    }

    public static Unit closeButtonContent(RowScope scope, Composer composer, int changed) {
        return closeButtonBody(scope, composer, changed);
    }

    public static Unit summaryContent(LazyItemScope scope, Composer composer, int changed) {
        return summaryBody(scope, composer, changed);
    }

    public static Unit phonePlaceholderContent(Composer composer, int changed) {
        return phonePlaceholderBody(composer, changed);
    }

    public static Unit payNowContent(RowScope scope, Composer composer, int changed) {
        return payNowBody(scope, composer, changed);
    }

    public static Unit orderItemsContent(LazyItemScope scope, Composer composer, int changed) {
        return orderItemsBody(scope, composer, changed);
    }

    public static Unit spacerContent(LazyItemScope scope, Composer composer, int changed) {
        return spacerBody(scope, composer, changed);
    }

    public static Unit deliveryMethodContent(LazyItemScope scope, Composer composer, int changed) {
        return deliveryMethodBody(scope, composer, changed);
    }

    public static Unit paymentMethodContent(LazyItemScope scope, Composer composer, int changed) {
        return paymentMethodBody(scope, composer, changed);
    }

    /**
     * Renders the Delivery Address header by handing the outlined location icon and the title to
     * sectionHeaderAt. The LazyItemScope receiver is required but is used for nothing beyond its
     * null check.
     */
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit deliveryAddressBody(LazyItemScope scope, Composer composer, int changed) {
        // Calling getClass on a null scope throws NullPointerException, so a missing receiver
        // fails at once rather than deeper inside the composable.
        scope.getClass();

        // The mask 0x11 tests only bit 0 and bit 4. With changed = 16 the test is false and the
        // composer may skip; with changed = 17 or 0 the test is true and the body runs. No bits
        // describing the scope are examined, because the scope is never read.
        if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
            // traceEventStart and traceEventEnd run only while a trace is in progress, so tracing
            // costs nothing otherwise. Both checks must stay paired so that every opened event is
            // closed in the same branch.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1191478830, changed, -1, "com.example.app.order_checkout_tracking.checkout.ComposableSingletons$Checkout_ScreenKt.lambda$1191478830.<anonymous> (Checkout Screen.kt:351)");
            }

            // The composer comes first here, followed by the icon and then the title, unlike the
            // trailing-composer order of the Text and Icon calls elsewhere in this class.
            CheckoutScreenKt.sectionHeaderAt(composer, LocationOnKt.getLocationOn(Icons.Outlined.INSTANCE), "Delivery Address");

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {

            // On the skip path, skipToGroupEnd keeps the header emitted by the previous
            // composition of this group instead of emitting it again.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Shows the county field placeholder with every other text argument at its default. With no
     * scope parameter, the skip test reads only the low two bits of changed.
     */
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit countyPlaceholderBody(Composer composer, int changed) {
        // The test is (changed & 3) != 2. With changed = 2 it is false, so the composer may reuse
        // the last output; with 0, 1 or 3 it is true and forces a run. Bit 0 is also passed on as
        // the second argument.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1427895849, changed, -1, "com.example.app.order_checkout_tracking.checkout.ComposableSingletons$Checkout_ScreenKt.lambda$1427895849.<anonymous> (Checkout Screen.kt:1303)");
            }
            // The trailing 6, 0, 262142 recur in every label here that passes only a string. Calls
            // that also pass a weight or color use different values, so these integers must change
            // together with the supplied arguments.
            TextKt.Text_Nvy7gAk("County (e.g., Nairobi)", null, 0L, null, 0L, null, null, null,
                    0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {

            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Same structure as the delivery address header, but with the outlined local-shipping icon and
     * the Delivery Method title.
     */
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit deliveryMethodBody(LazyItemScope scope, Composer composer, int changed) {
        scope.getClass();

        // Identical skip test to the other LazyItemScope bodies: only changed values whose bits 0
        // and 4 read as 16 may be skipped.
        if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1608585033, changed, -1, "com.example.app.order_checkout_tracking.checkout.ComposableSingletons$Checkout_ScreenKt.lambda$1608585033.<anonymous> (Checkout Screen.kt:366)");
            }

            CheckoutScreenKt.sectionHeaderAt(composer, LocalShippingKt.getLocalShipping(Icons.Outlined.INSTANCE), "Delivery Method");

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {

            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Emits the label for the optional additional-details field with default styling. As in the
     * other scope-less bodies, a changed value of exactly 2 lets the composer skip it.
     */
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit additionalDetailsBody(Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1654239471, changed, -1, "com.example.app.order_checkout_tracking.checkout.ComposableSingletons$Checkout_ScreenKt.lambda$1654239471.<anonymous> (Checkout Screen.kt:1339)");
            }
            TextKt.Text_Nvy7gAk("Additional Details (Optional)", null, 0L, null, 0L, null, null, null,
                    0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {

            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Emits the Cancel label in semi-bold. The color argument stays at 0L, unlike Close, which
     * passes an explicit color. The RowScope it receives is only null-checked.
     */
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit cancelButtonBody(RowScope scope, Composer composer, int changed) {
        scope.getClass();

        if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1959653520, changed, -1, "com.example.app.order_checkout_tracking.checkout.ComposableSingletons$Checkout_ScreenKt.lambda$1959653520.<anonymous> (Checkout Screen.kt:1093)");
            }
            // Supplying the weight changes the trailing integers from the plain-label 6 and 262142
            // to 1572870 and 262078.
            TextKt.Text_Nvy7gAk("Cancel", null, 0L, null, 0L, null, FontWeight.Companion.getSemiBold(), null,
                    0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1572870, 0, 262078);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {

            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Payment Method header built from the outlined payment icon, following the same skip and
     * trace pattern as the other section headers.
     */
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit paymentMethodBody(LazyItemScope scope, Composer composer, int changed) {
        scope.getClass();

        if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2056700618, changed, -1, "com.example.app.order_checkout_tracking.checkout.ComposableSingletons$Checkout_ScreenKt.lambda$2056700618.<anonymous> (Checkout Screen.kt:374)");
            }

            // Only the icon getter and the title string differ from the other section headers; the
            // rest of the method is identical.
            CheckoutScreenKt.sectionHeaderAt(composer, PaymentKt.getPayment(Icons.Outlined.INSTANCE), "Payment Method");

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {

            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Summary header built from the outlined receipt icon, again through sectionHeaderAt.
     */
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit summaryBody(LazyItemScope scope, Composer composer, int changed) {
        scope.getClass();

        if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2087710000, changed, -1, "com.example.app.order_checkout_tracking.checkout.ComposableSingletons$Checkout_ScreenKt.lambda$2087710000.<anonymous> (Checkout Screen.kt:380)");
            }

            CheckoutScreenKt.sectionHeaderAt(composer, ReceiptKt.getReceipt(Icons.Outlined.INSTANCE), "Summary");

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {

            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Emits the Close label in bold with a fixed ARGB color that ColorKt.Color builds from a long
     * literal. The RowScope is only null-checked.
     */
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit closeButtonBody(RowScope scope, Composer composer, int changed) {
        scope.getClass();

        if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(270689622, changed, -1, "com.example.app.order_checkout_tracking.checkout.ComposableSingletons$Checkout_ScreenKt.lambda$270689622.<anonymous> (Checkout Screen.kt:1071)");
            }
            // Supplying both a color and a weight gives the trailing values 1573254 and 262074,
            // which differ from Cancel's because Cancel supplies no color.
            FontWeight bold = FontWeight.Companion.getBold();
            TextKt.Text_Nvy7gAk("Close", null, ColorKt.Color(4294967295L), null, 0L, null, bold, null,
                    0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1573254, 0, 262074);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {

            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Label text for the M-Pesa phone number field, default styled and skipped when changed is
     * exactly 2.
     */
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit mpesaPhoneLabelBody(Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(425146503, changed, -1, "com.example.app.order_checkout_tracking.checkout.ComposableSingletons$Checkout_ScreenKt.lambda$425146503.<anonymous> (Checkout Screen.kt:968)");
            }
            TextKt.Text_Nvy7gAk("M-Pesa Phone Number", null, 0L, null, 0L, null, null, null,
                    0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {

            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Order Items header built from the outlined shopping-bag icon; the skip test uses 0x11, like
     * every LazyItemScope body.
     */
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit orderItemsBody(LazyItemScope scope, Composer composer, int changed) {
        scope.getClass();

        // With changed = 16 the composer may skip this header; with 17 it must run it.
        if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(430692983, changed, -1, "com.example.app.order_checkout_tracking.checkout.ComposableSingletons$Checkout_ScreenKt.lambda$430692983.<anonymous> (Checkout Screen.kt:346)");
            }

            CheckoutScreenKt.sectionHeaderAt(composer, ShoppingBagKt.getShoppingBag(Icons.Outlined.INSTANCE), "Order Items");

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {

            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Placeholder for the area field, showing an example area name with default text styling.
     */
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit areaPlaceholderBody(Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(470621906, changed, -1, "com.example.app.order_checkout_tracking.checkout.ComposableSingletons$Checkout_ScreenKt.lambda$470621906.<anonymous> (Checkout Screen.kt:1312)");
            }
            TextKt.Text_Nvy7gAk("Area (e.g., Westlands)", null, 0L, null, 0L, null, null, null,
                    0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {

            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Requests vertical space through UiPathHelpers.spacerHeight with 80 and a bare Modifier.
     * Unlike the other bodies, the trace end is guarded by the helper's boolean result rather than
     * by isTraceInProgress.
     */
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit spacerBody(LazyItemScope scope, Composer composer, int changed) {
        scope.getClass();

        if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1311026126, changed, -1, "com.example.app.order_checkout_tracking.checkout.ComposableSingletons$Checkout_ScreenKt.lambda$-1311026126.<anonymous> (Checkout Screen.kt:385)");
            }
            // The helper is called both for its effect and for its boolean; only a true result
            // ends the trace event here.
            if (UiPathHelpers.spacerHeight(80, Modifier.Companion, composer, 6)) {
                ComposerKt.traceEventEnd();
            }
        } else {

            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Placeholder for the street or road field, default styled.
     */
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit streetPlaceholderBody(Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1603611248, changed, -1, "com.example.app.order_checkout_tracking.checkout.ComposableSingletons$Checkout_ScreenKt.lambda$-1603611248.<anonymous> (Checkout Screen.kt:1330)");
            }
            TextKt.Text_Nvy7gAk("Street / Road", null, 0L, null, 0L, null, null, null,
                    0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {

            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Renders a snackbar for the given SnackbarData by delegating to CheckoutScreenKt.snackbar. It
     * is the only body that compares its argument against the previous composition.
     */
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit snackbarBody(SnackbarData data, Composer composer, int changed) {
        data.getClass();

        // When bits 1 and 2 are both clear, the caller supplied no state for data, so
        // composer.changed(data) decides: it adds 4 when data differs from the remembered value
        // and 2 when it matches. For example, changed = 16 with matching data becomes 18.
        if ((changed & 6) == 0) {
            changed |= composer.changed(data) ? 4 : 2;
        }
        // The mask 19 keeps bits 0, 1 and 4. A value of 18 means the data is unchanged and
        // skipping is allowed, so the test is false. Changed data gives 20, and 20 & 19 = 16
        // forces a run.
        if (composer.shouldExecute((changed & 19) != 18, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1655307809, changed, -1, "com.example.app.order_checkout_tracking.checkout.ComposableSingletons$Checkout_ScreenKt.lambda$-1655307809.<anonymous> (Checkout Screen.kt:279)");
            }
            // changed & 14 keeps only bits 1 to 3, the state of data. A value of 18 is therefore
            // passed on as 2.
            CheckoutScreenKt.snackbar(data, composer, changed & 14);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {

            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Builds the Pay Now label as a Row node emitted directly through the Composer: an outlined
     * payment icon of size 18 followed by bold Pay Now text, spaced 8 apart and centered
     * vertically.
     */
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit payNowBody(RowScope scope, Composer composer, int changed) {
        scope.getClass();

        if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1976303022, changed, -1, "com.example.app.order_checkout_tracking.checkout.ComposableSingletons$Checkout_ScreenKt.lambda$-1976303022.<anonymous> (Checkout Screen.kt:1120)");
            }
            // Children are centered on the vertical axis and separated by spacedBy(8).
            // rowMeasurePolicy combines both into the policy the node receives below.
            Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
            Arrangement.HorizontalOrVertical vertical = ArrangementKt.spacedBy_0680j_4((float) 8);
            Modifier.Companion companion = Modifier.Companion;
            MeasurePolicy policy = RowKt.rowMeasurePolicy(vertical, centerVertically, composer, 54);
            // The composite key hash, the current composition locals and the materialized modifier
            // are read before the node starts, so they describe this position in the composition.
            int hashCode = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
            CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier modifier = ComposedModifierKt.materializeModifier(composer, companion);
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
            Function0<ComposeUiNode> constructor = nodeCompanion.getConstructor();
            // Emitting a layout node needs an applier; invalidApplier stops composition with an
            // error when none is present.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            // startReusableNode must be matched by endNode below. On first composition, while the
            // composer is inserting, a node is created from the ComposeUiNode constructor; on
            // later compositions the existing node is reused.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Composer innerComposer = composer;
            d0.s(nodeCompanion, innerComposer, policy, innerComposer, currentCompositionLocalMap);
            Updater.set_impl_2(innerComposer, modifier, d0.l(nodeCompanion, innerComposer, hashCode, innerComposer));
            RowScope rowScope = RowScopeInstance.INSTANCE;
            ImageVector payment = PaymentKt.getPayment(Icons.Outlined.INSTANCE);
            // The icon gets a fixed size of 18 and the same color literal as the text. The Text
            // call adds two further non-default arguments, 2 and 1, plus a nonzero second flag
            // value, 24960.
            Modifier iconModifier = SizeKt.size_3ABfNKs(companion, (float) 18);
            Color.Companion colorCompanion = Color.Companion;
            IconKt.Icon_ww6aTOc(payment, null, iconModifier, ColorKt.Color(4294967295L), composer, 3504, 0);
            FontWeight bold = FontWeight.Companion.getBold();
            TextKt.Text_Nvy7gAk("Pay Now", null, ColorKt.Color(4294967295L), null, 0L, null, bold, null,
                    0L, null, null, 0L, 2, false, 1, 0, null, null, composer, 1573254, 24960, 241594);
            // Closes the node opened by startReusableNode. It sits inside the execute branch, so
            // the skip branch neither opens nor closes a node.
            composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {

            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Example phone number shown as the placeholder of the phone field, default styled.
     */
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit phonePlaceholderBody(Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-2070026616, changed, -1, "com.example.app.order_checkout_tracking.checkout.ComposableSingletons$Checkout_ScreenKt.lambda$-2070026616.<anonymous> (Checkout Screen.kt:969)");
            }
            TextKt.Text_Nvy7gAk("e.g., 0712345678", null, 0L, null, 0L, null, null, null,
                    0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {

            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Outlined phone icon tinted with a fixed color literal used nowhere else in this class. No
     * modifier is passed, and 3120 and 4 are this call's own flag values.
     */
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit phoneIconBody(Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-270232439, changed, -1, "com.example.app.order_checkout_tracking.checkout.ComposableSingletons$Checkout_ScreenKt.lambda$-270232439.<anonymous> (Checkout Screen.kt:971)");
            }
            IconKt.Icon_ww6aTOc(PhoneKt.getPhone(Icons.Outlined.INSTANCE), null, null,
                    ColorKt.Color(4279286145L), composer, 3120, 4);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {

            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Placeholder for the building or house-number field, following the same skip test on the low
     * two bits as the other placeholders.
     */
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit buildingPlaceholderBody(Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-566494671, changed, -1, "com.example.app.order_checkout_tracking.checkout.ComposableSingletons$Checkout_ScreenKt.lambda$-566494671.<anonymous> (Checkout Screen.kt:1321)");
            }
            TextKt.Text_Nvy7gAk("Building / House No.", null, 0L, null, 0L, null, null, null,
                    0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {

            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
