/*
 * Reads and writes one cached details row per main category in Room, keyed by the category id.
 */
package com.zalrotor.app.database.product_dao_and_entity_data_classes.publicOnes

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface MainCategoryDetailsDao {
    /**
     * Returns null when no row has that id.
     */
    @Query("SELECT * FROM main_category_details_table WHERE id = :categoryId LIMIT 1")
    suspend fun getCategoryDetails(categoryId: Int): MainCategoryDetailsEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertCategoryDetails(details: MainCategoryDetailsEntity)
}
