/*
 * Backs the recently-viewed repository with a Supabase client. Each call moves onto the IO
 * dispatcher and then hands off to a top-level suspend function, passing this instance so that
 * function can reach the internal supabase client.
 */
package com.zalrotor.app.recentlyViewed

import com.zalrotor.app.databaseRepositories.product_repository.DispatcherProvider
import io.github.jan.supabase.SupabaseClient
import com.zalrotor.app.savedItems.SavedProduct
import kotlinx.coroutines.withContext
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

class RecentlyViewedRepositoryImpl(
    internal val supabase: SupabaseClient,
    private val dispatchers: DispatcherProvider,
) : RecentlyViewedRepository {

    /**
     * When serialized, this becomes an object with one key, "p_limit". RecordViewParams below
     * likewise uses "p_product_id".
     */
    @Serializable
    data class GetRecentlyViewedParams(
        @SerialName("p_limit") val limit: Int
    )

    @Serializable
    data class RecordViewParams(
        @SerialName("p_product_id") val productId: String
    )

    override suspend fun getRecentlyViewed(limit: Int): Result<List<SavedProduct>> = withContext(dispatchers.io) {
        getRecentlyViewedSuspend(this@RecentlyViewedRepositoryImpl, limit)
    }

    override suspend fun recordView(productId: String): Result<Unit> = withContext(dispatchers.io) {
        recordViewSuspend(this@RecentlyViewedRepositoryImpl, productId)
    }
}
