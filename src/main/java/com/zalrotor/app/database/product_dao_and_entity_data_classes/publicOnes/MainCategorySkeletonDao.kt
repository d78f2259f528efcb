/*
 * Room access to cached main-category skeleton rows through one-shot and Flow-based reads,
 * replace-on-conflict bulk inserts and a full wipe. Each read orders by the desc column and
 * returns at most five rows.
 */
package com.zalrotor.app.database.product_dao_and_entity_data_classes.publicOnes

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface MainCategorySkeletonDao {
    @Query("SELECT * FROM main_category_skeletons_table ORDER BY desc LIMIT 5")
    suspend fun getMainCategorySkeletons(): List<MainCategorySkeletonEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertMainCategorySkeletons(categories: List<MainCategorySkeletonEntity>)

    /**
     * Only the main table is emptied; subcategory rows are left in place.
     */
    @Query("DELETE FROM main_category_skeletons_table")
    suspend fun clearAll()

    @Query("SELECT * FROM main_category_skeletons_table ORDER BY desc LIMIT 5")
    fun observeMainCategorySkeletons(): Flow<List<MainCategorySkeletonEntity>>

    /**
     * Adds a subcategories_data column to each main row, holding a JSON array of its child
     * subcategory rows, where a null categories_json becomes an empty array. A main category with
     * no children gets an empty array.
     */
    @Query("""
        SELECT 
            main.*,
            (SELECT json_group_array(json_object(
                'id', sub.id,
                'name', sub.name,
                'parentLandingPageId', sub.parent_landing_page_id,
                'desc', sub.desc,
                'imageUrl', sub.image_url,
                'grade', sub.grade,
                'type', sub.type,
                'categories', json(COALESCE(sub.categories_json, '[]'))
            )) FROM subcategory_skeletons_table sub WHERE sub.parent_main_category_id = main.id) as subcategories_data
        FROM main_category_skeletons_table main ORDER BY desc LIMIT 5
    """)
    fun observeMainCategorySkeletonsWithSubcategories(): Flow<List<MainCategoryWithSubcategoriesRaw>>
}
