/*
 * Groups the active context, account preferences and user status into one value.
 */
package com.zalrotor.app.accounts

import com.zalrotor.app.user.UserStatus

data class UserContext(
    val activeContext: ActiveContext,
    val preferences: AccountPreferences,
    val status: UserStatus
)
