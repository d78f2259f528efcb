/*
 * Supplies the notification screen's palette: fixed accent colors built once in the constructor,
 * plus composable getters for surfaces, text and borders that choose a color per theme. Every
 * getter takes the same path: isDark reads the MaterialTheme background luminance, and below 0.5
 * the getter returns a fixed dark constant, either through ColorResolver.resolve or Color
 * directly; otherwise it returns the matching slot of the current color scheme. Because the
 * getters read the composer and open composition groups, they may only run inside composition.
 * Each call works out isDark again rather than caching it, so a theme change takes effect on the
 * next read.
 */
package app.notification.ui;

import app.composables.bridge.ColorSchemeKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.ColorKt;

import app.ui.color.ColorResolver;
import app.ui.theme.MathUtilsKt;

public final class NotifColors {

    /**
     * Accent colors stored as packed Compose color longs; they never depend on the theme, since
     * they are set only in the constructor. Orange, blue, purple, pink, teal and gray each have a
     * Subtle partner field.
     */
    public final long red;
    public final long orange;
    public final long orangeSubtle;
    public final long blue;
    public final long blueSubtle;
    public final long purple;
    public final long purpleSubtle;
    public final long pink;
    public final long pinkSubtle;
    public final long teal;
    public final long tealSubtle;
    public final long gray;
    public final long graySubtle;

    /**
     * Runs once per instance, so every getter call afterwards sees the same accent values no
     * matter which theme is active.
     */
    public NotifColors() {
        ColorKt.Color(444362239);
        red = ColorKt.Color(4294924119L);
        ColorKt.Color(553604951);
        orange = ColorKt.Color(4294942044L);
        orangeSubtle = ColorKt.Color(654286172);
        blue = ColorKt.Color(4284270847L);
        blueSubtle = ColorKt.Color(643614975);
        purple = ColorKt.Color(4289170426L);
        purpleSubtle = ColorKt.Color(648514554);
        pink = ColorKt.Color(4294929309L);
        pinkSubtle = ColorKt.Color(654273437);
        teal = ColorKt.Color(4278248880L);
        tealSubtle = ColorKt.Color(637593008);
        gray = ColorKt.Color(4287137956L);
        graySubtle = ColorKt.Color(646482084);
    }
    
    /**
     * Elevated surface color: a fixed constant resolved through ColorResolver in dark theme, or
     * the scheme's surfaceVariant slot in light theme.
     */
    @Composable
    public final long getSurfaceElevated(final Composer composer,
                                         final int changed) {
        // Trace events are emitted only while a composition trace is recording; the matching
        // traceEventEnd before the return closes this span, so any early return added between the
        // two must also end it.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(
                    -1725579524,
                    changed,
                    -1,
                    "com.zalrotor.app.notification.presentation.NotifColors.<no name provided>.<get-SurfaceElevated> (NotificationScreen.kt:143)"
            );
        }
        final long resolved;
        // The mask 14 (binary 1110) keeps only bits 1 to 3 of changed, the group Compose uses for
        // the first parameter, which here is the receiver, and drops the rest before calling
        // isDark.
        if (this.isDark(composer, changed & 14)) {
            // Dark example: a background luminance of 0.2 is below 0.5, so this constant is
            // returned and the scheme's surfaceVariant is never read.
            resolved = ColorResolver.resolve(4279703327L, composer, -424545651);
        } else {
            // The light branch wraps the theme read in a replace group keyed by a constant
            // specific to this call site, so switching between branches swaps groups cleanly in
            // the slot table; start and end must stay balanced on this path.
            composer.startReplaceGroup(-424544086);
            resolved = ColorSchemeKt.getSurfaceVariant_0d7_KjU(MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable));
            composer.endReplaceGroup();
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return resolved;
    }

    /**
     * Base surface color: a dark constant different from the elevated one, or the scheme's surface
     * slot in light theme.
     */
    @Composable
    public final long getSurface(final Composer composer,
                                 final int changed) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(
                    -1625731480,
                    changed,
                    -1,
                    "com.zalrotor.app.notification.presentation.NotifColors.<no name provided>.<get-Surface> (NotificationScreen.kt:140)"
            );
        }
        final long resolved;
        if (this.isDark(composer, changed & 14)) {
            resolved = ColorResolver.resolve(4279308568L, composer, 1040144121);
        } else {
            composer.startReplaceGroup(1040145679);
            resolved = ColorSchemeKt.getSurface_0d7_KjU(MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable));
            composer.endReplaceGroup();
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return resolved;
    }

    // ---------------------------
    // Surfaces
    // ---------------------------

    @Composable
    public final long getBackground(final Composer composer,
                                    final int changed) {
        // Page background color: a fixed constant in dark theme, or the scheme's background slot
        // in light theme, following the same trace and group pattern as the other getters.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(
                    -1127836550,
                    changed,
                    -1,
                    "com.zalrotor.app.notification.presentation.NotifColors.<no name provided>.<get-Background> (NotificationScreen.kt:137)"
            );
        }
        final long resolved;
        if (this.isDark(composer, changed & 14)) {
            resolved = ColorResolver.resolve(4278848015L, composer, -1519165301);
        } else {
            composer.startReplaceGroup(-1519163740);
            resolved = ColorSchemeKt.getBackground_0d7_KjU(MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable));
            composer.endReplaceGroup();
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return resolved;
    }

    /**
     * In light theme Card returns the same scheme surface slot as getSurface; only the dark
     * constant differs, so the two colors differ only in dark theme.
     */
    @Composable
    public final long getCard(final Composer composer,
                              final int changed) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(
                    725882938,
                    changed,
                    -1,
                    "com.zalrotor.app.notification.presentation.NotifColors.<no name provided>.<get-Card> (NotificationScreen.kt:146)"
            );
        }
        final long resolved;
        if (this.isDark(composer, changed & 14)) {
            resolved = ColorResolver.resolve(4280163880L, composer, 1788802123);
        } else {
            composer.startReplaceGroup(1788803681);
            resolved = ColorSchemeKt.getSurface_0d7_KjU(MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable));
            composer.endReplaceGroup();
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return resolved;
    }

    // ---------------------------
    // On-surface
    // ---------------------------

    @Composable
    public final long getTextPrimary(final Composer composer,
                                     final int changed) {
        // Primary text color: a fixed constant in dark theme, or the scheme's onSurface slot in
        // light theme.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(
                    311093944,
                    changed,
                    -1,
                    "com.zalrotor.app.notification.presentation.NotifColors.<no name provided>.<get-TextPrimary> (NotificationScreen.kt:149)"
            );
        }
        final long resolved;
        if (this.isDark(composer, changed & 14)) {
            resolved = ColorResolver.resolve(4293980405L, composer, -1686429879);
        } else {
            composer.startReplaceGroup(-1686428319);
            resolved = ColorSchemeKt.getOnSurface_0d7_KjU(MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable));
            composer.endReplaceGroup();
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return resolved;
    }

    /**
     * The dark value uses the same literal as the gray accent field; light theme falls back to the
     * scheme's onSurfaceVariant slot.
     */
    @Composable
    public final long getTextSecondary(final Composer composer,
                                       final int changed) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(
                    36089692,
                    changed,
                    -1,
                    "com.zalrotor.app.notification.presentation.NotifColors.<no name provided>.<get-TextSecondary> (NotificationScreen.kt:152)"
            );
        }
        final long resolved;
        if (this.isDark(composer, changed & 14)) {
            resolved = ColorResolver.resolve(4287137956L, composer, 322456301);
        } else {
            composer.startReplaceGroup(322457868);
            resolved = ColorSchemeKt.getOnSurfaceVariant_0d7_KjU(MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable));
            composer.endReplaceGroup();
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return resolved;
    }

    /**
     * Muted text color; in light theme it uses the scheme's outline slot, the same slot
     * getBorderHover returns in light theme.
     */
    @Composable
    public final long getTextMuted(final Composer composer,
                                   final int changed) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(
                    -1232569590,
                    changed,
                    -1,
                    "com.zalrotor.app.notification.presentation.NotifColors.<no name provided>.<get-TextMuted> (NotificationScreen.kt:155)"
            );
        }
        final long resolved;
        if (this.isDark(composer, changed & 14)) {
            resolved = ColorResolver.resolve(4283058786L, composer, 911598363);
        } else {
            composer.startReplaceGroup(911599921);
            resolved = ColorSchemeKt.getOutline_0d7_KjU(MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable));
            composer.endReplaceGroup();
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return resolved;
    }

    // ---------------------------
    // Borders
    // ---------------------------

    @Composable
    public final long getBorder(final Composer composer,
                                final int changed) {
        // Unlike the getters above, the dark branch builds its color with Color directly rather
        // than ColorResolver.resolve, and it opens its own replace group, so both branches sit in
        // groups with distinct keys. Light theme uses the scheme's outlineVariant slot.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(
                    540798394,
                    changed,
                    -1,
                    "com.zalrotor.app.notification.presentation.NotifColors.<no name provided>.<get-Border> (NotificationScreen.kt:160)"
            );
        }
        final long resolved;
        if (this.isDark(composer, changed & 14)) {
            composer.startReplaceGroup(16214475);
            resolved = androidx.compose.ui.graphics.ColorKt.Color(268435455);
            composer.endReplaceGroup();
        } else {
            composer.startReplaceGroup(16216040);
            resolved = ColorSchemeKt.getOutlineVariant_0d7_KjU(MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable));
            composer.endReplaceGroup();
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return resolved;
    }

    /**
     * Hover border color: a dark constant different from getBorder's, or the scheme's outline slot
     * in light theme, where getBorder uses outlineVariant.
     */
    @Composable
    public final long getBorderHover(final Composer composer,
                                     final int changed) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(
                    -544478994,
                    changed,
                    -1,
                    "com.zalrotor.app.notification.presentation.NotifColors.<no name provided>.<get-BorderHover> (NotificationScreen.kt:163)"
            );
        }
        final long resolved;
        if (this.isDark(composer, changed & 14)) {
            composer.startReplaceGroup(741697535);
            resolved = androidx.compose.ui.graphics.ColorKt.Color(536870911);
            composer.endReplaceGroup();
        } else {
            composer.startReplaceGroup(741699093);
            resolved = ColorSchemeKt.getOutline_0d7_KjU(MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable));
            composer.endReplaceGroup();
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return resolved;
    }

    /**
     * Decides the theme from the MaterialTheme background luminance rather than any system
     * setting, so a dark custom scheme counts as dark whatever the device mode.
     */
    @Composable
    private final boolean isDark(final Composer composer,
                                 final int changed) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(
                    249775061,
                    changed,
                    -1,
                    "com.zalrotor.app.notification.presentation.NotifColors.<no name provided>.<get-isDark> (NotificationScreen.kt:133)"
            );
        }
        final float avg = MathUtilsKt.getBackgroundLuminance(MaterialTheme.INSTANCE, composer, MaterialTheme.$stable);
        // The comparison is strict, so exactly 0.5 counts as light: 0.49 gives dark and 0.5 gives
        // light.
        final boolean isDark = avg < 0.5f;
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return isDark;
    }
}
