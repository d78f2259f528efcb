package app.notification.ui;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * Content lambda for one animated list item. It pairs both swipe callbacks with this notification
 * and shows a swipeable card.
 */
public final class NotificationItemContent implements Function3 {
    
    public final UiNotification notification;
    public final Function1 onSwipeStart;
    public final Function1 onSwipeEnd;
    
    public NotificationItemContent(UiNotification notification, Function1 onSwipeStart, Function1 onSwipeEnd) {
        this.notification = notification;
        this.onSwipeStart = onSwipeStart;
        this.onSwipeEnd = onSwipeEnd;
    }
    
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(final AnimatedVisibilityScope AnimatedVisibility,
                             final Composer composer,
                             final int relativeOrder) {
        if (ComposerKt.isTraceInProgress())
            ComposerKt.traceEventStart(
                    705610507,
                    relativeOrder,
                    -1,
                    "com.zalrotor.app.notification.presentation.NotificationsList.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (NotificationScreen.kt:605)"
            );

        // Remember the swipe callbacks, recreated only when the callback or the notification changes
        final Function1 startCallback = this.onSwipeStart;
        // The non-short-circuit | makes both checks run on every composition, so the composer sees
        // the same sequence of calls each time.
        final boolean startChanged = composer.changed(startCallback) | composer.changedInstance(notification);
        // Remembered values come back in slot order: start action first, then end action.
        // Reordering these blocks or skipping one would mix up the stored values.
        Object startAction = composer.rememberedValue();
        // Empty means nothing has been stored yet, which happens on the first composition.
        if (startChanged || startAction == Composer.Companion.getEmpty()) {
            startAction = new DeferredAction(startCallback, notification, 0);
            composer.updateRememberedValue(startAction);
        }
        final Function0 onSwipeStart = (Function0) startAction;

        final Function1 endCallback = this.onSwipeEnd;
        final boolean endChanged = composer.changed(endCallback) | composer.changedInstance(notification);
        Object endAction = composer.rememberedValue();
        if (endChanged || endAction == Composer.Companion.getEmpty()) {
            endAction = new DeferredAction(endCallback, notification, 1);
            composer.updateRememberedValue(endAction);
        }
        final Function0 onSwipeEnd = (Function0) endAction;

        // The card gets the remembered wrappers, so they stay the same objects until the callback
        // or the notification changes.
        NotificationScreenKt.SwipeableNotificationCard(notification, onSwipeStart, onSwipeEnd, composer, 0, 0);
        if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventEnd();
    }
    
    @Override
    public final Object invoke(final Object p1, final Object p2, final Object p3) {
        // Bridge from the generic Function3 call, where p3 is the changed-flags int.
        invoke((AnimatedVisibilityScope) p1, (Composer) p2, ((Number) p3).intValue());
        return Unit.INSTANCE;
    }
    
}
