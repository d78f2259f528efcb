/*
 * Supplies the cart screen's colour values as packed longs. Three fixed colours are built once as
 * fields. Each of five getters calls isDark, which reads the current background luminance through
 * the composer. The getter then returns either a resolved fixed colour or a role from the active
 * Material colour scheme. Every getter must run during composition with the caller's composer.
 * Each one opens and closes its own trace and replace-group markers around that work.
 */
package app.cart;

import app.composables.bridge.ColorSchemeKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.ColorKt;

import app.ui.color.ColorResolver;

import app.ui.graphics.UiPathHelpers;

/**
 * Colours for the cart screen. Each getter uses a fixed colour in a dark theme and the matching
 * Material colour-scheme role in a light one. The getters take the composer explicitly (Kotlin
 * passes currentComposer), so they carry no @Composable marker.
 */
public final class CartColors {
    /**
     * Fixed colours built once per instance and never changed. The cart composables read
     * paperColor directly, so the clear-all icon and the Remove label keep the same tint in light
     * and dark themes.
     */
    public final long brandColor = ColorKt.Color(4280640491L);
    public final long paperColor = ColorKt.Color(4293870660L);
    public final long inkColor = ColorKt.Color(4280518198L);

    // The theme counts as dark when its background luminance is below one half.
    @Composable
    private final boolean isDark(Composer $composer, int $changed) {
        // Tracing runs only while a trace is active. The start and end calls must stay paired
        // around the luminance read.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(26094712, $changed, -1, "com.zalrotor.app.order_checkout_tracking.cart.CartColors.<no name provided>.<get-isDark> (Cart Screen.kt:73)");
        }
        // The comparison is strict, so a luminance of 0.3 counts as dark while exactly 0.5 counts
        // as light.
        boolean dark = UiPathHelpers.backgroundLuminance(MaterialTheme.INSTANCE, $composer, MaterialTheme.$stable) < 0.5f;
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return dark;
    }

    /**
     * isDark is evaluated again on every call and its result is not cached. Switching themes
     * therefore switches the colour the next time this getter runs.
     */
    public final long getBackground(Composer $composer, int $changed) {
        long color;
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1651881805, $changed, -1, "com.zalrotor.app.order_checkout_tracking.cart.CartColors.<no name provided>.<get-Background> (Cart Screen.kt:76)");
        }
        // Only the caller's change flags under mask 14 are forwarded to isDark, together with the
        // same composer.
        if (isDark($composer, $changed & 14)) {
            color = ColorResolver.resolve(4278914836L, $composer, 1679485572);
        } else {
            // The scheme read sits in a replace group whose key belongs to this getter alone. The
            // start and end calls must stay paired or the composer's group structure no longer
            // lines up.
            $composer.startReplaceGroup(1679487133);
            color = ColorSchemeKt.getBackground_0d7_KjU(MaterialTheme.INSTANCE.getColorScheme($composer, MaterialTheme.$stable));
            $composer.endReplaceGroup();
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return color;
    }

    /**
     * Same branching as getBackground, with the scheme's surface role used in a light theme.
     */
    public final long getSurface(Composer $composer, int $changed) {
        long color;
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1961529861, $changed, -1, "com.zalrotor.app.order_checkout_tracking.cart.CartColors.<no name provided>.<get-Surface> (Cart Screen.kt:79)");
        }
        if (isDark($composer, $changed & 14)) {
            color = ColorResolver.resolve(4279638818L, $composer, -460445866);
        } else {
            $composer.startReplaceGroup(-460444308);
            color = ColorSchemeKt.getSurface_0d7_KjU(MaterialTheme.INSTANCE.getColorScheme($composer, MaterialTheme.$stable));
            $composer.endReplaceGroup();
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return color;
    }

    /**
     * In a light theme the border comes from the outlineVariant role, since the scheme has no role
     * named border.
     */
    public final long getBorder(Composer $composer, int $changed) {
        long color;
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(2113021811, $changed, -1, "com.zalrotor.app.order_checkout_tracking.cart.CartColors.<no name provided>.<get-Border> (Cart Screen.kt:82)");
        }
        if (isDark($composer, $changed & 14)) {
            color = ColorResolver.resolve(4281349693L, $composer, -905569980);
        } else {
            $composer.startReplaceGroup(-905568415);
            color = ColorSchemeKt.getOutlineVariant_0d7_KjU(MaterialTheme.INSTANCE.getColorScheme($composer, MaterialTheme.$stable));
            $composer.endReplaceGroup();
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return color;
    }

    /**
     * In a light theme primary text comes from the onSurface role. The back arrow in the cart
     * composables is tinted through this getter, so it follows the theme.
     */
    public final long getTextPrimary(Composer $composer, int $changed) {
        long color;
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1818002357, $changed, -1, "com.zalrotor.app.order_checkout_tracking.cart.CartColors.<no name provided>.<get-TextPrimary> (Cart Screen.kt:85)");
        }
        if (isDark($composer, $changed & 14)) {
            color = ColorResolver.resolve(4293981948L, $composer, -951423738);
        } else {
            $composer.startReplaceGroup(-951422178);
            color = ColorSchemeKt.getOnSurface_0d7_KjU(MaterialTheme.INSTANCE.getColorScheme($composer, MaterialTheme.$stable));
            $composer.endReplaceGroup();
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return color;
    }

    /**
     * In a light theme secondary text comes from the onSurfaceVariant role. The dark branch again
     * uses a fixed resolved colour.
     */
    public final long getTextSecondary(Composer $composer, int $changed) {
        long color;
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1969657711, $changed, -1, "com.zalrotor.app.order_checkout_tracking.cart.CartColors.<no name provided>.<get-TextSecondary> (Cart Screen.kt:88)");
        }
        if (isDark($composer, $changed & 14)) {
            color = ColorResolver.resolve(4287337630L, $composer, 1239517922);
        } else {
            $composer.startReplaceGroup(1239519489);
            color = ColorSchemeKt.getOnSurfaceVariant_0d7_KjU(MaterialTheme.INSTANCE.getColorScheme($composer, MaterialTheme.$stable));
            $composer.endReplaceGroup();
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return color;
    }
}
