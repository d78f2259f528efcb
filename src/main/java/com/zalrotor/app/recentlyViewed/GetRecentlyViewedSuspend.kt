/*
 * Calls the get_my_recently_viewed Postgres function through the repository's Supabase client and
 * decodes the rows as SavedProduct objects, returning them inside a Result.
 */
package com.zalrotor.app.recentlyViewed

import android.util.Log
import com.zalrotor.app.savedItems.SavedProduct
import io.github.jan.supabase.postgrest.postgrest
import io.github.jan.supabase.postgrest.rpc

suspend fun getRecentlyViewedSuspend(
    repository: RecentlyViewedRepositoryImpl,
    limit: Int
): Result<List<SavedProduct>> = try {
    val data = repository.supabase.postgrest.rpc(
        "get_my_recently_viewed",
        parameters = RecentlyViewedRepositoryImpl.GetRecentlyViewedParams(limit = limit)
    ).decodeList<SavedProduct>()
    Result.success(data)
} catch (e: Exception) {
    Log.e("RecentlyViewedRepositoryImpl", " Error fetching recently viewed items: $e")
    Result.failure(e)
}
