/*
 * Room access for cached products plus the wishlist and recently viewed tables. Products are
 * inserted in bulk, paged back in insertion order by category and optional subcategory, and
 * counted and cleared per filter; wishlist rows link to products through their productId.
 */
package com.zalrotor.app.database.product_dao_and_entity_data_classes.publicOnes

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.zalrotor.app.database.product_dao_and_entity_data_classes.RecentlyViewedProduct
import com.zalrotor.app.database.product_dao_and_entity_data_classes.WishlistItem
import androidx.paging.PagingSource

@Dao interface ProductDao {
    /**
     * Uses Room's default abort strategy, so a row clashing with an existing key makes the call
     * throw.
     */
    @Insert
    suspend fun insertProducts(products: List<ProductEntity>)

    /**
     * Ordering by rowid keeps pages in insertion order; a null subcategoryId matches no row, since
     * = NULL is never true in SQL, while the one-argument overload filters on category alone.
     */
    @Query("SELECT * FROM products WHERE categoryId = :categoryId AND subcategoryId = :subcategoryId ORDER BY rowid ASC")
    fun getPagedProducts(categoryId: Long, subcategoryId: Long?): PagingSource<Int, ProductEntity>

    @Query("SELECT * FROM products WHERE categoryId = :categoryId ORDER BY rowid ASC")
    fun getPagedProducts(categoryId: Long): PagingSource<Int, ProductEntity>

    @Query("SELECT COUNT(*) FROM products")
    suspend fun getProductCount(): Int

    @Query("SELECT COUNT(*) FROM products WHERE categoryId = :categoryId")
    suspend fun getProductCount(categoryId: Long): Int

    @Query("SELECT COUNT(*) FROM products WHERE categoryId = :categoryId AND subcategoryId = :subcategoryId")
    suspend fun getProductCountForCategory(categoryId: Long, subcategoryId: Long?): Int

    @Query("DELETE FROM products WHERE categoryId = :categoryId AND subcategoryId = :subcategoryId")
    suspend fun clearProductsForCategory(categoryId: Long, subcategoryId: Long?)

    @Query("DELETE FROM products WHERE categoryId = :categoryId")
    suspend fun clearProductsForCategory(categoryId: Long)

    /**
     * REPLACE means viewing a product again overwrites its viewedAt rather than adding a row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertRecentlyViewed(recentlyViewed: RecentlyViewedProduct)

    @Query("DELETE FROM wishlist WHERE productId = :productId")
    suspend fun removeFromWishlist(productId: String)

    @Query("SELECT * FROM ProductEntity WHERE id IN (SELECT productId FROM wishlist)")
    suspend fun getWishlistProducts(): List<ProductEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun addToWishlist(product: WishlistItem)
}
