/*
 * Wraps one call to the product timeseries RPC as a suspending function object that takes a
 * CoroutineScope, so it can be passed wherever such a lambda is expected. It builds the params
 * from its three fields, calls the RPC through the repository's Supabase client and decodes the
 * reply into a Result.
 */
package com.zalrotor.app.selling.data

import android.util.Log
import io.github.jan.supabase.postgrest.postgrest
import io.github.jan.supabase.postgrest.rpc
import kotlinx.coroutines.CoroutineScope

/** Fetches the product timeseries through the `get_all_product_timeseries` RPC. */
class ProductTimeseriesSuspendLambda(
    val productId: String,
    val numericParam: Int,
    val textParam: String,
    val repository: SellerRepositoryImpl,
) : suspend (CoroutineScope) -> Result<AllProductTimeseriesResponse> {

    override suspend fun invoke(scope: CoroutineScope): Result<AllProductTimeseriesResponse> = try {
        val params = SellerRepositoryImpl.AllProductTimeseriesParams(productId, numericParam, textParam)
        // The call targets the zalrotor_api schema rather than the client's default schema.
        val result = repository.supabase.postgrest.rpc("get_all_product_timeseries", params) { schema = "zalrotor_api" }
        // Decoding throws if the reply doesn't fit AllProductTimeseriesResponse, and that failure
        // is handled in the catch like a network error.
        val response = result.decodeAs<AllProductTimeseriesResponse>()
        Log.d("SellerRepository", "getAllProductTimeseries RPC succeeded for productId: " + productId)
        Result.success(response)
    } catch (e: Exception) {
        // Errors are logged and returned as a failed Result instead of being rethrown, so callers
        // must inspect the Result.
        Log.e("SellerRepository", "getAllProductTimeseries failed for productId: " + productId, e)
        Result.failure(e)
    }
}
