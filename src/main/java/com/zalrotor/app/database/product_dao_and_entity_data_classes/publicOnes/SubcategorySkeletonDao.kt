/*
 * Room access to cached subcategory skeleton rows, each linked to a main category by
 * parent_main_category_id, with a one-shot read and a Flow that re-emits when the table changes.
 */
package com.zalrotor.app.database.product_dao_and_entity_data_classes.publicOnes

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface SubcategorySkeletonDao {
    @Query("SELECT * FROM subcategory_skeletons_table WHERE parent_main_category_id = :mainCategoryId")
    suspend fun getSubcategoriesForMainCategory(mainCategoryId: Int): List<SubcategorySkeletonEntity>

    /**
     * Rows clashing on a key are replaced rather than failing the insert.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertSubcategorySkeletons(subcategories: List<SubcategorySkeletonEntity>)

    @Query("DELETE FROM subcategory_skeletons_table")
    suspend fun clearAll()

    @Query("SELECT * FROM subcategory_skeletons_table WHERE parent_main_category_id = :mainCategoryId")
    fun observeSubcategoriesForMainCategory(mainCategoryId: Int): Flow<List<SubcategorySkeletonEntity>>
}
