package com.zalrotor.app.authentication.model

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface UserIdentityDao {
    /**
     * Emits null while no row with id 0 exists.
     */
    @Query("SELECT * FROM user_identity WHERE id = 0")
    fun getIdentityFlow(): Flow<UserIdentityEntity?>

    @Query("SELECT * FROM user_identity WHERE id = 0")
    suspend fun getIdentityOnce(): UserIdentityEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveIdentity(identity: UserIdentityEntity)

    /**
     * Removes every row, not only id 0.
     */
    @Query("DELETE FROM user_identity")
    suspend fun clear()
}
