/*
 * Multiplexes three view-model actions behind one Function1. An actionType of 0 ignores its input
 * and returns a ViewModelEffectResult wrapping the view model with 2. An actionType of 1 reports a
 * clicked notification. Every other value deletes a notification by its notificationId.
 */
package app.notification.ui;

import com.zalrotor.app.notification.presentation.NotificationViewModel;

import app.effects.ViewModelEffectResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NotificationEffectAction implements Function1 {
    public final int actionType;
    public final NotificationViewModel viewModel;

    public NotificationEffectAction(NotificationViewModel viewModel, int actionType) {
        this.actionType = actionType;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object model) {
        switch (actionType) {
            case 0:
                return new ViewModelEffectResult(viewModel, 2);
            case 1:
                viewModel.onNotificationClicked((app.notification.ui.UiNotification) model);
                return Unit.INSTANCE;
            default:
                // Every actionType other than 0 or 1, for example 2 or -1, lands here, and the
                // input must be a UiNotification or the cast throws.
                long id = ((app.notification.ui.UiNotification) model).notificationId;
                viewModel.deleteNotification(id);
                return Unit.INSTANCE;
        }
    }
}
