/*
 * Fetches a product's basic data, core details and images from Supabase by calling Postgres
 * functions over PostgREST RPC and decoding each JSON reply into DTOs. Each of the three fetch
 * methods catches any exception, logs it and returns null. Callers therefore get null both when
 * the call fails and when the reply does not decode. The methods share only the injected client
 * and keep no state of their own, so they can be called in any order.
 */
package com.zalrotor.app.list_and_detail_screen.detail_screen.data

import android.util.Log

import com.zalrotor.app.databaseRepositories.product_repository.DispatcherProvider
import com.zalrotor.app.list_and_detail_screen.detail_screen.presentation.helperComposables.GetProductBasicParams
import com.zalrotor.app.list_and_detail_screen.detail_screen.presentation.helperComposables.GetProductImagesParams
import com.zalrotor.app.list_and_detail_screen.detail_screen.presentation.helperComposables.ProductBasicDto
import com.zalrotor.app.list_and_detail_screen.detail_screen.presentation.helperComposables.ProductCoreDetailsDto
import com.zalrotor.app.list_and_detail_screen.detail_screen.presentation.helperComposables.ProductImageItemDto

import io.github.jan.supabase.SupabaseClient
import io.github.jan.supabase.postgrest.postgrest

import kotlinx.coroutines.withContext

import app.coroutines3.ViewItemRepository

class ViewItemRepositoryImpl(
    private val supabaseClient: SupabaseClient,
    private val dispatchers: DispatcherProvider
) : ViewItemRepository {

    /**
     * Logs the product id, the raw RPC result and the decoded value at debug level, so a failed
     * decode can be checked against the raw response in the log.
     */
    override suspend fun getProductBasic(productId: String): ProductBasicDto? {
        return try {
            Log.d("ViewItemRepositoryImpl", "Calling get_product_basic for productId: $productId")
            // PostgREST binds RPC arguments by name, so the p_product_id property must match the
            // SQL function's parameter name.
            val result = supabaseClient.postgrest.rpc(
                "get_product_basic",
                GetProductBasicParams(p_product_id = productId)
            )
            Log.d("ViewItemRepositoryImpl", "Raw RPC response: $result")
            // If the body does not fit ProductBasicDto's shape, decodeAs throws and the catch
            // below turns that into null.
            result.decodeAs<ProductBasicDto>().also {
                Log.d("ViewItemRepositoryImpl", "Decoded successfully: $it")
            }
        } catch (e: Exception) {
            Log.e("ViewItemRepositoryImpl", "getProductBasic failed", e)
            null
        }
    }

    /**
     * The id is passed positionally here, so the parameter class's property name decides the RPC
     * argument name.
     */
    override suspend fun getProductFullDetails(productId: String): ProductCoreDetailsDto? {
        return try {
            supabaseClient.postgrest.rpc(
                "get_product_core_details",
                GetProductCoreDetailsParams(productId)
            ).decodeAs<ProductCoreDetailsDto>()
        } catch (e: Exception) {
            Log.e("ViewItemRepositoryImpl", "getProductFullDetails failed", e)
            null
        }
    }

    /**
     * The reply is decoded as a JSON array, so an empty array yields an empty list, while null
     * means the call or decoding failed.
     */
    override suspend fun getProductImages(productId: String): List<ProductImageItemDto>? {
        return try {
            supabaseClient.postgrest.rpc(
                "get_product_images",
                GetProductImagesParams(p_product_id = productId)
            ).decodeAs<List<ProductImageItemDto>>()
        } catch (e: Exception) {
            Log.e("ViewItemRepositoryImpl", "getProductImages failed", e)
            null
        }
    }

    override suspend fun queryProductRecord(productId: String): Result<Any?> = withContext(dispatchers.io) {
        runCatching { null }
    }

    override suspend fun queryProductRecordByKeys(productId: String, options: String): Result<Any?> = withContext(dispatchers.io) {
        runCatching { null }
    }

    override suspend fun queryProductRecordAlt(productId: String): Result<Any?> = withContext(dispatchers.io) {
        runCatching { null }
    }
}
