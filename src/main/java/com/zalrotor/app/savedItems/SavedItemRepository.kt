/*
 * Suspend operations to list, toggle and check saved products, each returning failures inside
 * Result.
 */
package com.zalrotor.app.savedItems

interface SavedItemRepository {
    suspend fun getMySavedItems(): Result<List<SavedProduct>>
    suspend fun toggleSavedItem(
        productId: String
    ): Result<Boolean>
    suspend fun isProductSaved(productId: String): Result<Boolean>
}
