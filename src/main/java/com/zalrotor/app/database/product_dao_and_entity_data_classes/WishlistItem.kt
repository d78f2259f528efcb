/*
 * Holds one row per wishlisted product; the product ID is its only column.
 */
package com.zalrotor.app.database.product_dao_and_entity_data_classes

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "wishlist")
data class WishlistItem(
    @PrimaryKey
    val productId: String
)
