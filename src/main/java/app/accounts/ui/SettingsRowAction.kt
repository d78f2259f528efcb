/*
 * Maps a row title to navigation: only the exact titles "Change Password" and "Blocked Users" call
 * onNavigate; any other title does nothing.
 */
package app.accounts.ui

import app.functional.Callback0
import app.functional.Callback1
import com.zalrotor.app.navigation.ZalrotorRoute

class SettingsRowAction(
    val title: String,
    val onNavigate: Callback1
) : Callback0 {
    override fun invoke(): Any? {
        return when (title) {
            "Change Password" -> onNavigate.invoke(ZalrotorRoute.ChangePasswordRoute)
            "Blocked Users" -> onNavigate.invoke(ZalrotorRoute.BlockedUsersRoute)
            else -> Unit
        }
    }
}
