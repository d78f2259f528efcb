/*
 * Merges optional identity values into the cached identity through the DAO. run reads the stored
 * entity, or starts from a default one when none exists, overlays each non-null constructor value,
 * stamps the update time and writes the result back.
 */
package com.zalrotor.app.authentication

import com.zalrotor.app.accounts_management.AccountPreferences
import com.zalrotor.app.authentication.model.ZalrotorUser
import com.zalrotor.app.authentication.model.UserIdentityEntity

internal class IdentityUpdateContinuation(private val repository: UserRepositoryImpl, private val user: ZalrotorUser?, private val status: UserStatus?, private val preferences: AccountPreferences?, private val workspaceId: String?) {
    suspend fun run() {
        val database = repository.provideCacheDatabase
        // With no cached row the merge starts from UserIdentityEntity defaults, so any null
        // argument leaves that default in place.
        val current = database.userIdentityDao().getIdentityOnce() ?: UserIdentityEntity()
        // Only the values that were passed replace the stored ones
        val updated = current.copy(
            user = user ?: current.user,
            status = status ?: current.status,
            preferences = preferences ?: current.preferences,
            activeWorkspaceId = workspaceId ?: current.activeWorkspaceId,
            updatedAt = System.currentTimeMillis()
        )
        database.userIdentityDao().saveIdentity(updated)
    }
}
