/*
 * Records that a product was viewed by calling the record_recently_viewed Postgres function with
 * its id. The response is discarded, so only success or the caught exception is returned.
 */
package com.zalrotor.app.recentlyViewed

import android.util.Log
import io.github.jan.supabase.postgrest.postgrest
import io.github.jan.supabase.postgrest.rpc

suspend fun recordViewSuspend(
    repository: RecentlyViewedRepositoryImpl,
    productId: String
): Result<Unit> = try {
    repository.supabase.postgrest.rpc(
        "record_recently_viewed",
        RecentlyViewedRepositoryImpl.RecordViewParams(productId = productId)
    )

    Result.success(Unit)
} catch (e: Exception) {
    Log.e("RecentlyViewedRepositoryImpl", " Error recording view:$e")
    Result.failure(e)
}
