/*
 * Exposes the settings screen's palette as composable getters, each returning a packed Compose
 * color long taken from the colors object that zalrotorAccountModuleColors yields for the current
 * composer. Every getter follows the same three steps: it opens a trace event when Compose tracing
 * is on, fetches the colors object and reads one value, then closes the trace event before
 * returning. The class holds no state and caches nothing, so each call does a fresh lookup through
 * the composer. Callers must invoke the getters from composable code, since each needs the
 * Composer and changed flags that composition passes in.
 */
package app.selling.settings;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.account.theme.AccountModuleColorsKt;

/**
 * Color getters for the settings screen. Each one reads one field from zalrotorAccountModuleColors
 * and returns it as the packed long that Compose uses for a Color.
 */
public final class SettingsColors {

    /**
     * Background color. The changed bitmask goes only to the trace call, while the colors lookup
     * always receives 0 as its own changed value.
     */
    @Composable
    public final long getBackground(Composer composer, int changed) {
        // Tracing is checked before the start and again before the end, so with tracing off the
        // getter does nothing but the lookup. The integer key and label only identify this getter
        // in trace output.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(290347417, changed, -1,
                    "com.acme.app.selling.sellerSettings.SettingsColors.<no name provided>.<get-Background> (Seller Settings Screen.kt:86)");
        }
        long background = AccountModuleColorsKt.zalrotorAccountModuleColors(composer, 0).getBackground();
        if (ComposerKt.isTraceInProgress()) {
            // Ending the event before the return keeps the start opened above paired with an end
            // when tracing stays on.
            ComposerKt.traceEventEnd();
        }
        return background;
    }

    /**
     * Surface color, read through the getSurface accessor of the colors object.
     */
    @Composable
    public final long getSurface(Composer composer, int changed) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1229558649, changed, -1,
                    "com.acme.app.selling.sellerSettings.SettingsColors.<no name provided>.<get-Surface> (Seller Settings Screen.kt:89)");
        }
        long surface = AccountModuleColorsKt.zalrotorAccountModuleColors(composer, 0).getSurface();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return surface;
    }

    @Composable
    public final long getInputBg(Composer composer, int changed) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1445200245, changed, -1,
                    "com.acme.app.selling.sellerSettings.SettingsColors.<no name provided>.<get-InputBg> (Seller Settings Screen.kt:92)");
        }
        // Reads the surface value, so for the same composer getInputBg returns exactly what
        // getSurface returns; no separate input-background value is read here.
        long surface = AccountModuleColorsKt.zalrotorAccountModuleColors(composer, 0).getSurface();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return surface;
    }

    /**
     * Border color from the colors object's getBorder accessor, traced under its own key.
     */
    @Composable
    public final long getBorder(Composer composer, int changed) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1678437671, changed, -1,
                    "com.acme.app.selling.sellerSettings.SettingsColors.<no name provided>.<get-Border> (Seller Settings Screen.kt:95)");
        }
        long border = AccountModuleColorsKt.zalrotorAccountModuleColors(composer, 0).getBorder();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return border;
    }

    /**
     * Primary text color, read through getTextPrimary.
     */
    @Composable
    public final long getTextPrimary(Composer composer, int changed) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1537122089, changed, -1,
                    "com.acme.app.selling.sellerSettings.SettingsColors.<no name provided>.<get-TextPrimary> (Seller Settings Screen.kt:98)");
        }
        long textPrimary = AccountModuleColorsKt.zalrotorAccountModuleColors(composer, 0).getTextPrimary();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return textPrimary;
    }

    /**
     * Secondary text color, read through getTextSecondary.
     */
    @Composable
    public final long getTextSecondary(Composer composer, int changed) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(562180987, changed, -1,
                    "com.acme.app.selling.sellerSettings.SettingsColors.<no name provided>.<get-TextSecondary> (Seller Settings Screen.kt:101)");
        }
        long textSecondary = AccountModuleColorsKt.zalrotorAccountModuleColors(composer, 0).getTextSecondary();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return textSecondary;
    }

    @Composable
    public final long getAccent(Composer composer, int changed) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-2042453735, changed, -1,
                    "com.acme.app.selling.sellerSettings.SettingsColors.<no name provided>.<get-Accent> (Seller Settings Screen.kt:104)");
        }
        // Accent is read as a public field of the colors object rather than through a getter
        // method, and so are error, success and warning below.
        long accent = AccountModuleColorsKt.zalrotorAccountModuleColors(composer, 0).accent;
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return accent;
    }

    /**
     * Error color, read directly from the error field.
     */
    @Composable
    public final long getError(Composer composer, int changed) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1191633603, changed, -1,
                    "com.acme.app.selling.sellerSettings.SettingsColors.<no name provided>.<get-Error> (Seller Settings Screen.kt:113)");
        }
        long error = AccountModuleColorsKt.zalrotorAccountModuleColors(composer, 0).error;
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return error;
    }

    /**
     * Success color, read from the success field.
     */
    @Composable
    public final long getSuccess(Composer composer, int changed) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-366488781, changed, -1,
                    "com.acme.app.selling.sellerSettings.SettingsColors.<no name provided>.<get-Success> (Seller Settings Screen.kt:107)");
        }
        long success = AccountModuleColorsKt.zalrotorAccountModuleColors(composer, 0).success;
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return success;
    }

    /**
     * Warning color, read from the warning field.
     */
    @Composable
    public final long getWarning(Composer composer, int changed) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-511454619, changed, -1,
                    "com.acme.app.selling.sellerSettings.SettingsColors.<no name provided>.<get-Warning> (Seller Settings Screen.kt:110)");
        }
        long warning = AccountModuleColorsKt.zalrotorAccountModuleColors(composer, 0).warning;
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return warning;
    }
}
