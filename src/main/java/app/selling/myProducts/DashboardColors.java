/*
 * Theme-aware colour palette for the product dashboard. Each getter asks isDark whether the
 * current theme is dark. If it is, the getter returns a fixed colour resolved through
 * ColorResolver; otherwise it reads the matching role from the MaterialTheme colour scheme. The
 * four accent colours are constants built once at class load and are the same in both themes.
 * Every getter needs the current Composer, so it runs only during composition.
 */
package app.selling.myProducts;

import app.composables.bridge.ColorSchemeKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.ColorKt;

import app.ui.color.ColorResolver;
import app.ui.graphics.UiPathHelpers;

public final class DashboardColors {
    /**
     * Single shared instance, created in the static block before the accent colours.
     */
    public static final DashboardColors instance;
    /**
     * Accent constants are packed ARGB values turned into Compose colours once, with no theme
     * lookup.
     */
    public static final long accentColorB;
    public static final long accentColorC;
    public static final long accentColorD;
    public static final long accentColorE;

    static {
        DashboardColors dashboardColors;
        instance = dashboardColors = new DashboardColors();
        accentColorB = ColorKt.Color(4284255734L);
        accentColorC = ColorKt.Color(4281916048L);
        accentColorD = ColorKt.Color(4293963338L);
        accentColorE = ColorKt.Color(4294077291L);
    }

    @Composable
    private final boolean isDark(Composer composer, int n) {
        // Each traceEventStart here is paired with the traceEventEnd below under the same check;
        // code added between them must not return early, or the trace event is left open.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(250183563, n, -1, "com.zalrotor.app.selling.myProducts.DashboardColors.<get-isDark> (My Products.kt:192)");
        }
        // Dark when the theme's luminance value is below one half.
        boolean dark = UiPathHelpers.backgroundLuminance(MaterialTheme.INSTANCE, composer, MaterialTheme.$stable) < 0.5f;
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return dark;
    }

    @Composable
    public final long getBackground(Composer composer, int n) {
        long color;
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-2023181754, n, -1, "com.zalrotor.app.selling.myProducts.DashboardColors.<get-Background> (My Products.kt:196)");
        }
        // Only bits 1 to 3 of the caller's flags are passed on; for n = 22 (binary 10110), isDark
        // gets 22 & 14 = 6.
        if (this.isDark(composer, n & 0xE)) {
            // In the dark theme the fixed colour and a group key go to ColorResolver.resolve
            // instead of the scheme being read.
            color = ColorResolver.resolve(4278650634L, composer, 1342520151);
        } else {
            // The light branch wraps its scheme read in a replace group with its own key.
            // endReplaceGroup must run on the same path so the groups stay balanced across
            // recompositions.
            composer.startReplaceGroup(1342521712);
            color = ColorSchemeKt.getBackground_0d7_KjU(MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable));
            composer.endReplaceGroup();
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return color;
    }

    @Composable
    public final long getBorder(Composer composer, int n) {
        long color;
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-487706362, n, -1, "com.zalrotor.app.selling.myProducts.DashboardColors.<get-Border> (My Products.kt:205)");
        }
        // Same pattern as getBackground, with the outline-variant role in the light theme.
        if (this.isDark(composer, n & 0xE)) {
            color = ColorResolver.resolve(4280427048L, composer, -534377961);
        } else {
            composer.startReplaceGroup(-534376396);
            color = ColorSchemeKt.getOutlineVariant_0d7_KjU(MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable));
            composer.endReplaceGroup();
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return color;
    }

    @Composable
    public final long getBorderHi(Composer composer, int n) {
        long color;
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(436660710, n, -1, "com.zalrotor.app.selling.myProducts.DashboardColors.<get-BorderHi> (My Products.kt:208)");
        }
        // In the light theme this reads the outline role, as getTextDim does, so the two differ
        // only in the dark theme.
        if (this.isDark(composer, n & 0xE)) {
            color = ColorResolver.resolve(4281479738L, composer, -1275852041);
        } else {
            composer.startReplaceGroup(-1275850483);
            color = ColorSchemeKt.getOutline_0d7_KjU(MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable));
            composer.endReplaceGroup();
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return color;
    }

    @Composable
    public final long getSurface(Composer composer, int n) {
        long color;
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-481965416, n, -1, "com.zalrotor.app.selling.myProducts.DashboardColors.<get-Surface> (My Products.kt:199)");
        }
        // Dark theme takes a fixed colour; the light theme reads the scheme's surface role.
        if (this.isDark(composer, n & 0xE)) {
            color = ColorResolver.resolve(4279242772L, composer, 687703849);
        } else {
            composer.startReplaceGroup(687705407);
            color = ColorSchemeKt.getSurface_0d7_KjU(MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable));
            composer.endReplaceGroup();
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return color;
    }

    @Composable
    public final long getSurfaceEl(Composer composer, int n) {
        long color;
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(679280586, n, -1, "com.zalrotor.app.selling.myProducts.DashboardColors.<get-SurfaceEl> (My Products.kt:202)");
        }
        // Dark theme takes a fixed colour; the light theme reads the surface-variant role.
        if (this.isDark(composer, n & 0xE)) {
            color = ColorResolver.resolve(4279703324L, composer, -46385189);
        } else {
            composer.startReplaceGroup(-46383624);
            color = ColorSchemeKt.getSurfaceVariant_0d7_KjU(MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable));
            composer.endReplaceGroup();
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return color;
    }

    @Composable
    public final long getTextDim(Composer composer, int n) {
        long color;
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1215274436, n, -1, "com.zalrotor.app.selling.myProducts.DashboardColors.<get-TextDim> (My Products.kt:217)");
        }
        if (this.isDark(composer, n & 0xE)) {
            // Shares the light-theme outline role with getBorderHi; only the dark value tells them
            // apart.
            color = ColorResolver.resolve(4281677116L, composer, 352372173);
        } else {
            composer.startReplaceGroup(352373731);
            color = ColorSchemeKt.getOutline_0d7_KjU(MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable));
            composer.endReplaceGroup();
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return color;
    }

    @Composable
    public final long getTextPrimary(Composer composer, int n) {
        long color;
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-749067192, n, -1, "com.zalrotor.app.selling.myProducts.DashboardColors.<get-TextPrimary> (My Products.kt:211)");
        }
        // Dark theme uses a fixed colour; the light theme reads the on-surface role.
        if (this.isDark(composer, n & 0xE)) {
            color = ColorResolver.resolve(4293783280L, composer, 1700934873);
        } else {
            composer.startReplaceGroup(1700936433);
            color = ColorSchemeKt.getOnSurface_0d7_KjU(MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable));
            composer.endReplaceGroup();
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return color;
    }

    @Composable
    public final long getTextSecondary(Composer composer, int n) {
        long color;
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(517188388, n, -1, "com.zalrotor.app.selling.myProducts.DashboardColors.<get-TextSecondary> (My Products.kt:214)");
        }
        // Dark theme uses a fixed colour; the light theme reads the on-surface-variant role.
        if (this.isDark(composer, n & 0xE)) {
            color = ColorResolver.resolve(4284835438L, composer, -1198164811);
        } else {
            composer.startReplaceGroup(-1198163244);
            color = ColorSchemeKt.getOnSurfaceVariant_0d7_KjU(MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable));
            composer.endReplaceGroup();
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return color;
    }
}
