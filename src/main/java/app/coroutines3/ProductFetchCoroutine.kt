/*
 * Fetches detail data for a single productId by calling two Supabase Postgres RPC functions
 * through the repository's client and wrapping the decoded results in Result. The two suspend
 * methods are independent and share only the repository and the id. An error while fetching
 * similar products comes back as Result.failure, while any error while fetching the video becomes
 * a successful null.
 */
package app.coroutines3

import android.util.Log

import com.zalrotor.app.list_and_detail_screen.detail_screen.data.GetProductVideoParams
import com.zalrotor.app.list_and_detail_screen.detail_screen.data.GetSimilarProductsParams
import com.zalrotor.app.list_and_detail_screen.detail_screen.data.ProductVideo
import com.zalrotor.app.list_and_detail_screen.detail_screen.data.SimilarProduct
import com.zalrotor.app.list_and_detail_screen.detail_screen.data.ViewItemRepositoryImpl

import io.github.jan.supabase.postgrest.postgrest
import io.github.jan.supabase.postgrest.rpc

class ProductFetchCoroutine(private val repository: ViewItemRepositoryImpl, private val productId: String) {

    suspend fun getSimilarProducts(): Result<List<SimilarProduct>> {
        return try {
            val result = repository.supabaseClient.postgrest.rpc(
                "get_similar_products",
                GetSimilarProductsParams(productId)
            ) { }

            // A decode error is thrown here, caught below, logged and returned as Result.failure.
            val similar = result.decodeAs<List<SimilarProduct>>()
            Result.success(similar)
        } catch (e: Exception) {
            Log.e("ViewItemRepositoryImpl", "getSimilarProducts failed", e)
            Result.failure(e)
        }
    }

    suspend fun getProductVideo(): Result<ProductVideo?> {
        return try {
            val result = repository.supabaseClient.postgrest.rpc(
                "get_product_video",
                GetProductVideoParams(productId)
            ) { }

            // A response that cannot be decoded means there is no video
            val video = try {
                // This inner catch handles decode errors only; a failed RPC call is caught by the
                // outer catch instead.
                result.decodeAs<ProductVideo>()
            } catch (e: Exception) {
                null
            }

            Result.success(video)
        } catch (e: Exception) {
            Log.e("ViewItemRepositoryImpl", "getProductVideo failed", e)
            // A failed call is logged but still reported as success with a null video, so callers
            // cannot tell an error from a product without a video.
            Result.success(null)
        }
    }
}
