/*
 * Composable getters that each read one color from the shared community color palette and return
 * it as a packed long color value. Every getter follows the same shape. It opens a Compose trace
 * section when tracing is active, fetches the palette through the current composer, keeps a single
 * field, then closes the trace section. Because they read composition state, they must be called
 * inside a composition with the caller's Composer.
 */
package app.community.detail;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.account.theme.AccountModuleColorsKt;

public final class DetailColors {

    /**
     * Returns the accent color. The int argument is used only as the flags value in the trace
     * start call.
     */
    @Composable
    public final long getAccent(Composer composer, int i) {
        // Tracing is checked before starting and again before ending, so no trace calls are made
        // when tracing is off.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1992396135, i, -1, "com.zalrotor.app.community.presentation.postDetailScreen.DetailColors.<no name provided>.<get-Accent> (CommunityPostDetailScreen.kt:95)");
        }
        // The palette is looked up afresh on each call with 0 as its flags argument, and only the
        // accent field is kept.
        long accent = AccountModuleColorsKt.zalrotorCommunityColors(composer, 0).getAccent();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return accent;
    }

    /**
     * Returns the background color, read the same way as the accent.
     */
    @Composable
    public final long getBackground(Composer composer, int i) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-755168487, i, -1, "com.zalrotor.app.community.presentation.postDetailScreen.DetailColors.<no name provided>.<get-Background> (CommunityPostDetailScreen.kt:80)");
        }
        long background = AccountModuleColorsKt.zalrotorCommunityColors(composer, 0).getBackground();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return background;
    }

    /**
     * Returns the border color from the same palette lookup.
     */
    @Composable
    public final long getBorder(Composer composer, int i) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-882903975, i, -1, "com.zalrotor.app.community.presentation.postDetailScreen.DetailColors.<no name provided>.<get-Border> (CommunityPostDetailScreen.kt:86)");
        }
        long border = AccountModuleColorsKt.zalrotorCommunityColors(composer, 0).getBorder();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return border;
    }

    /**
     * Returns the surface color. Each getter here passes its own trace key and label, so the
     * getters appear as separate trace sections.
     */
    @Composable
    public final long getSurface(Composer composer, int i) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(497778311, i, -1, "com.zalrotor.app.community.presentation.postDetailScreen.DetailColors.<no name provided>.<get-Surface> (CommunityPostDetailScreen.kt:83)");
        }
        long surface = AccountModuleColorsKt.zalrotorCommunityColors(composer, 0).getSurface();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return surface;
    }

    /**
     * Returns the primary text color.
     */
    @Composable
    public final long getTextPrimary(Composer composer, int i) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1598029527, i, -1, "com.zalrotor.app.community.presentation.postDetailScreen.DetailColors.<no name provided>.<get-TextPrimary> (CommunityPostDetailScreen.kt:89)");
        }
        long textPrimary = AccountModuleColorsKt.zalrotorCommunityColors(composer, 0).getTextPrimary();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return textPrimary;
    }

    /**
     * Returns the secondary text color, following the same trace-then-read pattern.
     */
    @Composable
    public final long getTextSecondary(Composer composer, int i) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1505161339, i, -1, "com.zalrotor.app.community.presentation.postDetailScreen.DetailColors.<no name provided>.<get-TextSecondary> (CommunityPostDetailScreen.kt:92)");
        }
        long textSecondary = AccountModuleColorsKt.zalrotorCommunityColors(composer, 0).getTextSecondary();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return textSecondary;
    }
}
