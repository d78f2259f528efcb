package com.zalrotor.app.database.product_dao_and_entity_data_classes

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Keyed by productId alone, so a product keeps one row, and a later insert under other filters
 * replaces it.
 */
@Entity(tableName = "remote_keys")
data class ProductPageKey(
    @PrimaryKey val productId: String,          // Product ID
    val productType: String,                    // "TECH" or "NON_TECH"
    val techTypeId: Long? = 1L,
    val categoryId: Long?,
    val subcategoryId: Int?,
    val prevKey: Int?,                          // Offset for previous page
    val nextKey: Int?,                          // Offset for next page
    val lastUpdateTime: Long                    // For freshness tracking
)
