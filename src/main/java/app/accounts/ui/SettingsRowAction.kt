package app.accounts.ui

import app.functional.Callback0
import app.functional.Callback1
import com.zalrotor.app.navigation.ZalrotorRoute

class SettingsRowAction(
    val title: String,
    val onNavigate: Callback1<Any?, Any?>
) : Callback0<Unit> {
    /**
     * Titles must match exactly; any other title does nothing.
     */
    override fun invoke() {
        when (title) {
            "Change Password" -> onNavigate(ZalrotorRoute.ChangePasswordRoute)
            "Blocked Users" -> onNavigate(ZalrotorRoute.BlockedUsersRoute)
        }
    }
}
