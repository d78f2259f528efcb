/*
 * Renders one of two composables from the same captured title, confirm and dismiss callbacks,
 * choosing by mode. Mode 0 draws the notifications top bar and passes changedFlags through
 * unchanged. Every other mode draws GameWonOverlay, first setting bit 0 of the flags and passing
 * the result through updateChangedFlags. The second invoke argument is never read.
 */
package app.notification.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.game2048.ui.Game2048ScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class OverlayContent implements Function2 {
    public final int mode;
    public final int title;
    public final Function0 onConfirm;
    public final Function0 onDismiss;
    public final int changedFlags;

    public OverlayContent(final int title, final Function0 onConfirm, final Function0 onDismiss, final int changedFlags, final int mode) {
        this.mode = mode;
        this.title = title;
        this.onConfirm = onConfirm;
        this.onDismiss = onDismiss;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(final Object composer, final Object changed) {
        final int mode = this.mode;
        final Composer composer1 = (Composer) composer;
        // Only 0 selects the top bar; any other mode, negative or larger, shows the overlay.
        switch (mode) {
            case 0:
                NotificationScreenKt.notificationsTopBarView(this.title, this.onConfirm, this.onDismiss, composer1, this.changedFlags);
                break;
            default:
                // OR-ing 1 sets the lowest bit of the stored flags before updateChangedFlags
                // adjusts them; the top-bar path skips this step.
                final int updated = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                Game2048ScreenKt.GameWonOverlay(this.title, this.onConfirm, this.onDismiss, composer1, updated);
                break;
        }
        return Unit.INSTANCE;
    }
}
