/*
 * Adapts a composable call to a two-argument function: invoking it with a composer renders
 * shimmerCardView using the stored paddings and flags, and returns Unit.
 */
package app.notification.ui;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CardSpacingContent implements Function2 {

    public final float startPadding;
    public final float endPadding;
    public final int flags;

    public CardSpacingContent(final float startPadding, final float endPadding, final int flags) {
        this.startPadding = startPadding;
        this.endPadding = endPadding;
        this.flags = flags;
    }

    @Override
    public final Object invoke(final Object composer, final Object changed) {
        final Composer composer1 = (Composer) composer;
        // The caller's second argument is ignored; the flags captured at construction are passed
        // instead.
        NotificationScreenKt.shimmerCardView(this.startPadding, this.endPadding, composer1, this.flags);
        return Unit.INSTANCE;
    }
}
