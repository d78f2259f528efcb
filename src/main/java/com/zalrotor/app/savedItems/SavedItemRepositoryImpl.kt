/*
 * Wraps three Supabase Postgres RPCs on the current user's saved products. Each one turns any
 * thrown Exception into Result.failure, so callers handle errors through Result. No user id is
 * sent; the server side decides whose items these are. The two product calls share
 * ProductIdParams, whose serial name p_product_id is the RPC argument key.
 */
package com.zalrotor.app.savedItems

import io.github.jan.supabase.SupabaseClient
import io.github.jan.supabase.postgrest.postgrest
import io.github.jan.supabase.postgrest.rpc
import javax.inject.Inject
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

class SavedItemRepositoryImpl @Inject constructor(private val supabase: SupabaseClient) : SavedItemRepository {

    @Serializable
    private data class ProductIdParams(@SerialName("p_product_id") val productId: String)

    override suspend fun toggleSavedItem(productId: String): Result<Boolean> {
        return try {
            val params = ProductIdParams(productId = productId)
            // The RPC returns the state after the toggle: true means now saved, false means now
            // removed.
            val isNowSaved = supabase.postgrest.rpc("toggle_saved_item", params).decodeAs<Boolean>()
            Result.success(isNowSaved)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    override suspend fun getMySavedItems(): Result<List<SavedProduct>> = try {
        // The JSON array is decoded into SavedProduct items; an empty array gives an empty list
        // and still counts as success.
        val savedItems = supabase.postgrest.rpc("get_my_saved_items").decodeList<SavedProduct>()
        Result.success(savedItems)
    } catch (e: Exception) {
        Result.failure(e)
    }

    override suspend fun isProductSaved(productId: String): Result<Boolean> {
        return try {
            val params = ProductIdParams(productId = productId)
            val isSaved = supabase.postgrest.rpc("is_product_saved", params).decodeAs<Boolean>()
            Result.success(isSaved)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

}
