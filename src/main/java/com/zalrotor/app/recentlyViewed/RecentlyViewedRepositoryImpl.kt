package com.zalrotor.app.recentlyViewed

import com.zalrotor.app.databaseRepositories.product_repository.DispatcherProvider
import io.github.jan.supabase.SupabaseClient
import io.github.jan.supabase.postgrest.postgrest
import io.github.jan.supabase.postgrest.rpc
import kotlinx.coroutines.withContext
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

class RecentlyViewedRepositoryImpl(
    private val supabase: SupabaseClient,
    private val dispatchers: DispatcherProvider,
) : RecentlyViewedRepository {

    /**
     * The SerialName values are the RPC argument names and must match the SQL function's parameter
     * names.
     */
    @Serializable
    data class GetRecentlyViewedParams(
        @SerialName("p_limit") val limit: Int
    )

    @Serializable
    data class RecordViewParams(
        @SerialName("p_product_id") val productId: String
    )

    /**
     * Runs on the IO dispatcher, so callers may invoke it from the main thread.
     */
    override suspend fun getRecentlyViewed(limit: Int) = withContext(dispatchers.io) {
        /**
         * Network and decode errors come back as a failed Result instead of being thrown.
         */
        runCatching {
            supabase.postgrest.rpc(
                "get_recently_viewed_products",
                GetRecentlyViewedParams(limit),
            )
                .decodeList<Product>()
        }
    }

    override suspend fun recordView(productId: String) = withContext(dispatchers.io) {
        runCatching {
            supabase.postgrest.rpc(
                "record_product_view",
                RecordViewParams(productId),
            )
            // The response body is discarded, so the result is Result<Unit>.
            Unit
        }
    }
}
