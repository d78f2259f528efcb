/*
 * Stores one row per viewed product, keyed by product ID, with its view time.
 */
package com.zalrotor.app.database.product_dao_and_entity_data_classes

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "recently_viewed")
data class RecentlyViewedProduct(
    @PrimaryKey val productId: String,
    val viewedAt: Long
)
