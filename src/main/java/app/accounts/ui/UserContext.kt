package app.accounts.ui

import com.zalrotor.app.accounts_management.AccountPreferences
import com.zalrotor.app.authentication.UserStatus

/**
 * The resolved active context together with the user's account preferences and status.
 */
data class UserContext(
    val activeContext: ActiveContext,
    val preferences:   AccountPreferences,
    val status:        UserStatus,
)
