/*
 * Provides six color getters for the team management screen. Each getter reads one field from the
 * account module color set returned by zalrotorAccountModuleColors for the current Composer.
 * Colors come back as packed long values and are looked up again on every call, so each one
 * reflects whatever that color set yields in the current composition. Each lookup is wrapped in
 * trace start and end events only while a trace is in progress. Every getter needs a Composer, so
 * it can only be called during composition.
 */
package app.ui.team;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.account.theme.AccountModuleColorsKt;

public final class TeamColors {
    @Composable
    public final long getBackground(Composer composer, int changed) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(21356475, changed, -1, "com.zalrotor.app.selling.teamManangement.TeamColors.<no name provided>.<get-Background> (TeamManagementScreen.kt:76)");
        }
        // Passes 0 as the changed flags to the color set lookup instead of forwarding changed, so
        // that call makes its own comparisons.
        long background = AccountModuleColorsKt.zalrotorAccountModuleColors(composer, 0).getBackground();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return background;
    }

    @Composable
    public final long getSurface(Composer composer, int changed) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(836579341, changed, -1, "com.zalrotor.app.selling.teamManangement.TeamColors.<no name provided>.<get-Surface> (TeamManagementScreen.kt:79)");
        }
        long surface = AccountModuleColorsKt.zalrotorAccountModuleColors(composer, 0).getSurface();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return surface;
    }

    @Composable
    public final long getBorder(Composer composer, int changed) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1725931909, changed, -1, "com.zalrotor.app.selling.teamManangement.TeamColors.<no name provided>.<get-Border> (TeamManagementScreen.kt:82)");
        }
        long border = AccountModuleColorsKt.zalrotorAccountModuleColors(composer, 0).getBorder();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return border;
    }

    @Composable
    public final long getAccent(Composer composer, int changed) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(2141382715, changed, -1, "com.zalrotor.app.selling.teamManangement.TeamColors.<no name provided>.<get-Accent> (TeamManagementScreen.kt:91)");
        }
        // Accent is taken from the set's accent blue field, so pointing Accent at another color
        // means calling a different getter on that set.
        long accentBlue = AccountModuleColorsKt.zalrotorAccountModuleColors(composer, 0).getAccentBlue();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return accentBlue;
    }

    @Composable
    public final long getTextPrimary(Composer composer, int changed) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1453246909, changed, -1, "com.zalrotor.app.selling.teamManangement.TeamColors.<no name provided>.<get-TextPrimary> (TeamManagementScreen.kt:85)");
        }
        long textPrimary = AccountModuleColorsKt.zalrotorAccountModuleColors(composer, 0).getTextPrimary();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return textPrimary;
    }

    @Composable
    public final long getTextSecondary(Composer composer, int changed) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1880760167, changed, -1, "com.zalrotor.app.selling.teamManangement.TeamColors.<no name provided>.<get-TextSecondary> (TeamManagementScreen.kt:88)");
        }
        long textSecondary = AccountModuleColorsKt.zalrotorAccountModuleColors(composer, 0).getTextSecondary();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return textSecondary;
    }
}
