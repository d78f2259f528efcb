/*
 * Turns a boolean toggle into a settings write: the index chosen at construction selects which
 * setting key receives the new value.
 */
package app.notification.ui;

import com.zalrotor.app.notification.presentation.NotificationSettingsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NotificationSettingToggle implements Function1 {
    public final int settingIndex; // 0=updates, 1=orders, 2=messages, 3=community
    public final NotificationSettingsViewModel viewModel;

    public NotificationSettingToggle(NotificationSettingsViewModel viewModel, int settingIndex) {
        this.settingIndex = settingIndex;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object flag) {
        // The argument is unboxed, so a null flag throws before any setting is written.
        boolean enabled = (Boolean) flag;
        // Any index outside 0 to 2, for example 7, falls to the default branch and writes
        // "community".
        switch (settingIndex) {
            case 0: viewModel.updateSetting("updates", enabled); break;
            case 1: viewModel.updateSetting("orders", enabled); break;
            case 2: viewModel.updateSetting("messages", enabled); break;
            default: viewModel.updateSetting("community", enabled); break;
        }
        return Unit.INSTANCE;
    }
}
