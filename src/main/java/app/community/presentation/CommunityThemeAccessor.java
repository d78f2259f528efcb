/*
 * Gives composables single colors from the community palette. No getter caches the palette or
 * shares state, so each call repeats the lookup through the composer it is passed. Calls may come
 * in any order, but only where a Composer is at hand. A trace section wraps each lookup and runs
 * only while tracing is on.
 */
package app.community.presentation;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.account.theme.AccountModuleColorsKt;

/**
 * Composable getters that each read the current community palette through zalrotorCommunityColors.
 * Each returns one field as a packed color long.
 */
public final class CommunityThemeAccessor {

    @Composable
    public final long getAccent(Composer composer, int changed) {
        // The trace section is opened only while Compose tracing is active, so in normal runs a
        // getter costs just the palette lookup.
        if (ComposerKt.isTraceInProgress()) {
            // The caller's changed flags are forwarded to the trace event together with this
            // getter's fixed key and info text.
            ComposerKt.traceEventStart(540541554, changed, -1,
                    "com.zalrotor.app.community.presentation.PickerTheme.<no name provided>.<get-Accent> (CommunityConstants.kt:75)");
        }
        // The palette is fetched with 0 as its changed flags, and only the accent is kept.
        long accent = AccountModuleColorsKt.zalrotorCommunityColors(composer, 0).getAccent();
        // The flag is read again at the end, so as long as tracing stays on for the whole call,
        // every start is matched by one end.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return accent;
    }

    @Composable
    public final long getBackground(Composer composer, int changed) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-181216782, changed, -1,
                    "com.zalrotor.app.community.presentation.PickerTheme.<no name provided>.<get-Background> (CommunityConstants.kt:60)");
        }
        // Background comes from the palette's bgMain field, read directly rather than through a
        // getter.
        long bgMain = AccountModuleColorsKt.zalrotorCommunityColors(composer, 0).bgMain;
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return bgMain;
    }

    @Composable
    public final long getDivider(Composer composer, int changed) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1163037932, changed, -1,
                    "com.zalrotor.app.community.presentation.PickerTheme.<no name provided>.<get-Divider> (CommunityConstants.kt:66)");
        }
        // Divider goes through getDivider, the same path as accent.
        long divider = AccountModuleColorsKt.zalrotorCommunityColors(composer, 0).getDivider();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return divider;
    }

    @Composable
    public final long getLocked(Composer composer, int changed) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1179978354, changed, -1,
                    "com.zalrotor.app.community.presentation.PickerTheme.<no name provided>.<get-Locked> (CommunityConstants.kt:78)");
        }
        // Locked is likewise a direct read of the locked field.
        long locked = AccountModuleColorsKt.zalrotorCommunityColors(composer, 0).locked;
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return locked;
    }

    @Composable
    public final long getSurface(Composer composer, int changed) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1973819076, changed, -1,
                    "com.zalrotor.app.community.presentation.PickerTheme.<no name provided>.<get-Surface> (CommunityConstants.kt:63)");
        }
        // Surface maps to the palette's surfaceElement field.
        long surfaceElement = AccountModuleColorsKt.zalrotorCommunityColors(composer, 0).surfaceElement;
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return surfaceElement;
    }

    @Composable
    public final long getTextPrimary(Composer composer, int changed) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1482841204, changed, -1,
                    "com.zalrotor.app.community.presentation.PickerTheme.<no name provided>.<get-TextPrimary> (CommunityConstants.kt:69)");
        }
        // Text colors, like accent and divider, are read through the palette's getters.
        long textPrimary = AccountModuleColorsKt.zalrotorCommunityColors(composer, 0).getTextPrimary();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return textPrimary;
    }

    @Composable
    public final long getTextSecondary(Composer composer, int changed) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-621184432, changed, -1,
                    "com.zalrotor.app.community.presentation.PickerTheme.<no name provided>.<get-TextSecondary> (CommunityConstants.kt:72)");
        }
        long textSecondary = AccountModuleColorsKt.zalrotorCommunityColors(composer, 0).getTextSecondary();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return textSecondary;
    }
}
