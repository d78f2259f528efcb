/*
 * Reads and writes paging keys in remote_keys: tech rows are filtered by tech type plus category
 * or subcategory, non-tech rows by category and subcategory. The MAX(lastUpdateTime) queries
 * return null when no row matches, and each clear query deletes by the same filter its lookups
 * use.
 */
package com.zalrotor.app.database.product_dao_and_entity_data_classes

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface ProductPageKeyDao {
    /**
     * The tech queries join category and subcategory with OR, so a row matches if either equals
     * its argument; a null argument never equals anything in SQL, so that side drops out.
     */
    @Query("SELECT * FROM remote_keys WHERE productId = :productId AND productType = 'NON_TECH' AND categoryId = :categoryId AND subcategoryId = :subcategoryId")
    suspend fun remoteKeysNonTechProductId(productId: String, categoryId: Long, subcategoryId: Int): ProductPageKey?

    @Query("SELECT * FROM remote_keys WHERE productId = :productId AND productType = 'TECH' AND techTypeId = :techTypeId AND (categoryId = :categoryId OR subcategoryId = :subcategoryId)")
    suspend fun remoteKeysTechProduct(productId: String, techTypeId: Long, categoryId: Long?, subcategoryId: Int?): ProductPageKey?

    @Query("SELECT MAX(lastUpdateTime) FROM remote_keys WHERE productType = 'TECH' AND techTypeId = :techTypeId AND (categoryId = :categoryId OR subcategoryId = :subcategoryId)")
    suspend fun getLastUpdateTimeForTechFilters(techTypeId: Long, categoryId: Long?, subcategoryId: Int?): Long?

    @Query("SELECT MAX(lastUpdateTime) FROM remote_keys WHERE productType = 'NON_TECH' AND categoryId = :categoryId AND subcategoryId = :subcategoryId")
    suspend fun getLastUpdateTimeForCategory(categoryId: Long, subcategoryId: Int): Long?

    @Query("SELECT MAX(lastUpdateTime) FROM remote_keys WHERE productType = 'NON_TECH' AND categoryId = :categoryId")
    suspend fun getLastUpdateTimeForNonTechCategory(categoryId: Long): Long?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(keys: List<ProductPageKey>)

    /**
     * Uses the same filter as the tech lookups, so it removes exactly the rows those key and MAX
     * queries read.
     */
    @Query("DELETE FROM remote_keys WHERE productType = 'TECH' AND techTypeId = :techTypeId AND (categoryId = :categoryId OR subcategoryId = :subcategoryId)")
    suspend fun clearRemoteKeysForTechFilters(techTypeId: Long, categoryId: Long?, subcategoryId: Int?)

    @Query("DELETE FROM remote_keys WHERE productType = 'NON_TECH' AND categoryId = :categoryId AND subcategoryId = :subcategoryId")
    suspend fun clearRemoteKeysForSubcategory(categoryId: Long, subcategoryId: Int)
}
