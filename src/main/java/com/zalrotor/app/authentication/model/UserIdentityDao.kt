/*
 * Room DAO over the user_identity table, read as at most one row either as a Flow or once. upsert
 * merges partial updates into that row: it reads the current entity (or a default one), keeps
 * stored values wherever an argument is null, stamps lastUpdated with the current time and writes
 * the copy back with REPLACE.
 */
package com.zalrotor.app.authentication.model

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.zalrotor.app.accounts_management.AccountPreferences
import com.zalrotor.app.authentication.UserStatus
import kotlinx.coroutines.flow.Flow

@Dao
interface UserIdentityDao {
    /**
     * Emits null while no row exists.
     */
    @Query("SELECT * FROM user_identity LIMIT 1")
    fun getIdentityFlow(): Flow<UserIdentityEntity?>

    /**
     * One-shot form of the Flow query above; returns null when the table is empty.
     */
    @Query("SELECT * FROM user_identity LIMIT 1")
    suspend fun getIdentityOnce(): UserIdentityEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveIdentity(identity: UserIdentityEntity)

    /**
     * Removes every row.
     */
    @Query("DELETE FROM user_identity")
    suspend fun clear()

    /**
     * Writes the parts given over the stored identity; a part passed as null keeps its value.
     */
    suspend fun upsert(
        user: ZalrotorUser?,
        status: UserStatus?,
        preferences: AccountPreferences?,
        activeWorkspaceId: String?
    ) {
        // With no stored row, the merge starts from UserIdentityEntity's defaults, so a null
        // argument leaves that default in place.
        val current = getIdentityOnce() ?: UserIdentityEntity()
        saveIdentity(
            current.copy(
                user = user ?: current.user,
                status = status ?: current.status,
                preferences = preferences ?: current.preferences,
                activeWorkspaceId = activeWorkspaceId ?: current.activeWorkspaceId,
                lastUpdated = System.currentTimeMillis()
            )
        )
    }
}
