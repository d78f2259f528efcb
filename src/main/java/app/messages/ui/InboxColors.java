/*
 * Reads inbox colors from the account module palette returned by zalrotorAccountModuleColors, with
 * one getter per role. Each getter is called during composition with the current Composer, looks
 * the palette up afresh, picks one field and returns it as a raw long color; nothing is cached on
 * the instance. Tracing brackets every lookup, and the changed argument reaches only
 * traceEventStart.
 */
package app.messages.ui;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.account.theme.AccountModuleColorsKt;

/**
 * Theme color accessors for the inbox composables; colors come from
 * {@link AccountModuleColorsKt#zalrotorAccountModuleColors}.
 */
public final class InboxColors {

    /**
     * Primary text color. Every getter follows the same sequence of trace start, palette lookup
     * and trace end, so the trace key and the chosen field are the only things that differ between
     * them.
     */
    @Composable
    public final long getTextPrimary(Composer composer, int changed) {
        // Start and end are each guarded by their own isTraceInProgress check; any new work
        // belongs between them so that it stays inside the traced section.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(2147314372, changed, -1, "com.zalrotor.app.messages.presentation.InboxColors.<no name provided>.<get-TextPrimary> (MessagesListScreen.kt:85)");
        }
        // The palette call receives 0 as its changed flags rather than this getter's changed
        // value.
        long textPrimary = AccountModuleColorsKt.zalrotorAccountModuleColors(composer, 0).getTextPrimary();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return textPrimary;
    }

    @Composable
    public final long getTextSecondary(Composer composer, int changed) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(693969256, changed, -1, "com.zalrotor.app.messages.presentation.InboxColors.<no name provided>.<get-TextSecondary> (MessagesListScreen.kt:88)");
        }
        long textSecondary = AccountModuleColorsKt.zalrotorAccountModuleColors(composer, 0).getTextSecondary();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return textSecondary;
    }

    @Composable
    public final long getAccentBlue(Composer composer, int changed) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1000265786, changed, -1, "com.zalrotor.app.messages.presentation.InboxColors.<no name provided>.<get-AccentBlue> (MessagesListScreen.kt:91)");
        }
        long accent = AccountModuleColorsKt.zalrotorAccountModuleColors(composer, 0).getAccentBlue();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return accent;
    }

    /**
     * The online indicator maps to the palette's generic green field, not to a field of its own.
     */
    @Composable
    public final long getOnlineGreen(Composer composer, int changed) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1984822266, changed, -1, "com.zalrotor.app.messages.presentation.InboxColors.<no name provided>.<get-OnlineGreen> (MessagesListScreen.kt:94)");
        }
        long onlineGreen = AccountModuleColorsKt.zalrotorAccountModuleColors(composer, 0).getGreen();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return onlineGreen;
    }

    /**
     * Reads the same accentBlue field as getAccentBlue, so both return the same value for the same
     * palette; to give unread items their own color, this line must read a different field.
     */
    @Composable
    public final long getUnreadIndicator(Composer composer, int changed) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1772207782, changed, -1, "com.zalrotor.app.messages.presentation.InboxColors.<no name provided>.<get-UnreadIndicator> (MessagesListScreen.kt:97)");
        }
        long accent = AccountModuleColorsKt.zalrotorAccountModuleColors(composer, 0).getAccentBlue();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return accent;
    }

    @Composable
    public final long getSurface(Composer composer, int changed) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1993267596, changed, -1, "com.zalrotor.app.messages.presentation.InboxColors.<no name provided>.<get-Surface> (MessagesListScreen.kt:79)");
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
            ComposerKt.traceEventStart(-1591984442, changed, -1, "com.zalrotor.app.messages.presentation.InboxColors.<no name provided>.<get-Border> (MessagesListScreen.kt:82)");
        }
        long border = AccountModuleColorsKt.zalrotorAccountModuleColors(composer, 0).getBorder();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return border;
    }

    @Composable
    public final long getBackground(Composer composer, int changed) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1955087750, changed, -1, "com.zalrotor.app.messages.presentation.InboxColors.<no name provided>.<get-Background> (MessagesListScreen.kt:76)");
        }
        long background = AccountModuleColorsKt.zalrotorAccountModuleColors(composer, 0).getBackground();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return background;
    }
}
