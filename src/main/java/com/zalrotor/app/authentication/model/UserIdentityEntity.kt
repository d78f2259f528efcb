/*
 * Keeps the one current user's identity, status, preferences and active workspace as a single
 * serializable Room row in user_identity. Instances built without an id all share one primary key.
 */
package com.zalrotor.app.authentication.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.zalrotor.app.accounts_management.AccountPreferences
import com.zalrotor.app.authentication.UserStatus
import kotlinx.serialization.Serializable

/**
 * lastUpdated is stamped when the object is constructed, not when the row is written.
 */
@Serializable
@Entity(tableName = "user_identity")
data class UserIdentityEntity(
    @PrimaryKey val id: String = "singleton_user", // Fixed ID since there's only one active user
    val user: ZalrotorUser? = null,
    val status: UserStatus = UserStatus(),
    val preferences: AccountPreferences = AccountPreferences(),
    val activeWorkspaceId: String? = null,
    val lastUpdated: Long = System.currentTimeMillis()
)
