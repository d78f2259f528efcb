/*
 * Room data access for the cached navigation menu: three REPLACE inserts, three table clears, and
 * a transaction that wipes and refills all three tables. It also reads categories with their
 * subcategories, ordered by name, either as a Flow that emits again when the tables change or as a
 * one-shot list.
 */
package com.zalrotor.app.database.data_classes

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow

/**
 * The cached navigation menu: categories, their subcategories and product types
 * ([NavMenuDao_Impl] is Room's implementation).
 */
@Dao
interface NavMenuDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertCategories(categories: List<NavCategoryEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertSubcategories(subcategories: List<NavSubcategoryEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertProductTypes(productTypes: List<NavProductTypeEntity>)

    /**
     * Replaces the whole cached menu in one transaction, so readers never see a half-written menu.
     */
    @Transaction
    suspend fun insertSummaryMenu(
        categories: List<NavCategoryEntity>,
        subcategories: List<NavSubcategoryEntity>,
        productTypes: List<NavProductTypeEntity>
    ) {
        // Deletes run from product types up to categories and inserts run the other way, so at no
        // step is a row present while the rows it sits under are missing.
        clearProductTypes()
        clearSubcategories()
        clearCategories()
        insertCategories(categories)
        insertSubcategories(subcategories)
        insertProductTypes(productTypes)
    }

    @Transaction
    @Query("SELECT * FROM nav_categories ORDER BY name")
    fun getCategorySummaries(): Flow<List<CategoryWithSubcategories>>

    @Transaction
    @Query("SELECT * FROM nav_categories ORDER BY name")
    suspend fun getCategorySummariesOneShot(): List<CategoryWithSubcategories>

    @Query("DELETE FROM nav_categories")
    suspend fun clearCategories()

    @Query("DELETE FROM nav_subcategories")
    suspend fun clearSubcategories()

    @Query("DELETE FROM nav_product_types")
    suspend fun clearProductTypes()
}
