package com.zalrotor.app.home.data

import android.util.Log
import io.github.jan.supabase.SupabaseClient
import io.github.jan.supabase.postgrest.postgrest
import io.github.jan.supabase.postgrest.rpc
import app.home.data.HomeRepository

class ZalrotorRepositoryImpl(
    private val supabase: SupabaseClient
) : HomeRepository {

    override suspend fun fetchHomeTrendingCarousel(userUuid: String): Result<List<CarouselItem>> {
        return safeApiCall("get_home_trending_carousel") {
            // The user id is sent under the argument name p_universe_key, which must match the
            // database function's parameter name exactly.
            supabase.postgrest.rpc("get_home_trending_carousel", mapOf("p_universe_key" to userUuid)) {}
                .decodeList<CarouselItem>()
        }
    }

    override suspend fun fetchHomeOffersCarousel(userUuid: String): Result<List<CarouselItem>> {
        return safeApiCall("get_home_offers_carousel") {
            supabase.postgrest.rpc("get_home_offers_carousel", mapOf("p_universe_key" to userUuid)) {}
                .decodeList<CarouselItem>()
        }
    }

    override suspend fun fetchHomeNeededCarousel(): Result<List<CarouselItem>> {
        return safeApiCall("get_home_needed_carousel") {
            Log.d("CarouselTrace", "Repo: Calling get_home_needed_carousel")
            val r = supabase.postgrest.rpc("get_home_needed_carousel") {}.decodeList<CarouselItem>()
            Log.d("CarouselTrace", "Repo: get_home_needed_carousel returned ${r.size} items.")
            r
        }
    }

    override suspend fun fetchHomeFeaturedGrid(userUuid: String): Result<List<CarouselItem>> {
        return safeApiCall("get_home_featured_grid") {
            // The arguments here are a serializable object, so its serialized property names
            // become the RPC argument names.
            supabase.postgrest.rpc("get_home_featured_grid", HomeFeaturedGridParams(userUuid)) {}
                .decodeList<CarouselItem>()
        }
    }
}

/**
 * Helper function to safely wrap API calls and handle exceptions.
 */
private suspend fun safeApiCall(
    tag: String,
    block: suspend () -> List<CarouselItem>
): Result<List<CarouselItem>> = try {
    // Any Exception thrown by the call or by decoding becomes Result.failure, so callers handle
    // errors through the Result instead of a throw.
    Result.success(block())
} catch (e: Exception) {
    Log.e("ZalrotorRepository", "RPC Call Failed: $tag -> ${e.message}", e)
    Result.failure(e)
}
