/*
 * Loads home-screen carousels and the featured grid, an app-update check and per-universe category
 * restrictions through Supabase Postgrest RPC calls. The four carousel and grid fetches go through
 * safeApiCall, which logs any exception and returns it as Result.failure instead of throwing. The
 * update check and the restriction lookup catch their own exceptions and fall back to a default
 * AppUpdateResponse or an empty list. Restriction lists are cached in a concurrent map keyed by
 * universe, filled on the first successful fetch.
 */
package com.zalrotor.app.home.data

import android.util.Log
import io.github.jan.supabase.SupabaseClient
import io.github.jan.supabase.postgrest.postgrest
import io.github.jan.supabase.postgrest.rpc
import app.home.data.HomeRepository
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ZalrotorRepositoryImpl @Inject constructor(
    private val supabase: SupabaseClient
) : HomeRepository {

    // Blocked category ids per universe; a universe in this map is not fetched again until
    // clearCategoryRestrictionFetchGate removes it.
    private val categoryRestrictions = ConcurrentHashMap<String, List<Long>>()

    @Suppress("INAPPLICABLE_JVM_NAME") @JvmName("fetchHomeTrendingCarousel")
    override suspend fun fetchHomeTrendingCarousel(userUuid: String): Result<List<CarouselItem>> {
        return safeApiCall("get_home_trending_carousel") {
            // The caller's userUuid is sent under the p_universe_key parameter, and the reply is
            // decoded as a list, so an empty RPC result gives a successful empty list.
            supabase.postgrest.rpc("get_home_trending_carousel", mapOf("p_universe_key" to userUuid)) {}
                .decodeList<CarouselItem>()
        }
    }

    @Suppress("INAPPLICABLE_JVM_NAME") @JvmName("fetchHomeOffersCarousel")
    override suspend fun fetchHomeOffersCarousel(userUuid: String): Result<List<CarouselItem>> {
        return safeApiCall("get_home_offers_carousel") {
            // Same parameter shape as the trending carousel; only the RPC name differs.
            supabase.postgrest.rpc("get_home_offers_carousel", mapOf("p_universe_key" to userUuid)) {}
                .decodeList<CarouselItem>()
        }
    }

    @Suppress("INAPPLICABLE_JVM_NAME") @JvmName("fetchHomeNeededCarousel")
    override suspend fun fetchHomeNeededCarousel(): Result<List<CarouselItem>> {
        return safeApiCall("get_home_needed_carousel") {
            Log.d("CarouselTrace", "Repo: Calling get_home_needed_carousel")
            // No arguments are sent, so this carousel does not vary by user or universe.
            val r = supabase.postgrest.rpc("get_home_needed_carousel") {}.decodeList<CarouselItem>()
            Log.d("CarouselTrace", "Repo: get_home_needed_carousel returned ${r.size} items.")
            // The lambda's last expression becomes the block result that safeApiCall wraps in
            // Result.success.
            r
        }
    }

    override suspend fun fetchHomeFeaturedGrid(userUuid: String): Result<List<CarouselItem>> {
        return safeApiCall("get_home_featured_grid") {
            // Unlike the other carousels, the arguments come from a serializable params object
            // rather than a map.
            supabase.postgrest.rpc("get_home_featured_grid", HomeFeaturedGridParams(userUuid)) {}
                .decodeList<CarouselItem>()
        }
    }

    override suspend fun getAppRequireUpdate(currentVersionCode: Int, platform: String): AppUpdateResponse {
        // A failed check reads as "no update required", so the app keeps working offline.
        return try {
            // decodeSingleOrNull yields null when no row comes back, and that case also falls back
            // to the default response.
            supabase.postgrest.rpc(
                "get_app_require_update",
                buildJsonObject {
                    put("p_version_code", currentVersionCode)
                    put("p_platform", platform)
                }
            ) {}.decodeSingleOrNull<AppUpdateResponse>() ?: AppUpdateResponse()
        } catch (e: Exception) {
            Log.e("ZalrotorRepository", "RPC Call Failed: get_app_require_update -> ${e.message}", e)
            AppUpdateResponse()
        }
    }

    override suspend fun getCategoryRestrictionsForUI(universeKey: String): List<Long> {
        // A cached entry returns without any network call; a successful fetch that found no
        // restrictions caches an empty list, so that universe is not queried again either.
        categoryRestrictions[universeKey]?.let { return it }
        return try {
            val blocked = supabase.postgrest.rpc(
                "get_category_restrictions",
                mapOf("p_universe_key" to universeKey)
            ) {}.decodeList<CategoryRestriction>().map { it.categoryId }
            categoryRestrictions[universeKey] = blocked
            blocked
        } catch (e: Exception) {
            // Nothing is cached on failure, so the next call fetches again.
            Log.e("ZalrotorRepository", "RPC Call Failed: get_category_restrictions -> ${e.message}", e)
            // An empty list means no categories are treated as blocked for this call.
            emptyList()
        }
    }

    override fun clearCategoryRestrictionFetchGate(universeKey: String) {
        // After removal, the next getCategoryRestrictionsForUI call for this key queries the
        // server again.
        categoryRestrictions.remove(universeKey)
    }
}

/**
 * Maps each row's category_id column to categoryId; only that id is kept from each row.
 */
@Serializable
private data class CategoryRestriction(
    @SerialName("category_id") val categoryId: Long
)

/**
 * Helper function to safely wrap API calls and handle exceptions.
 */
private suspend fun safeApiCall(
    tag: String,
    block: suspend () -> List<CarouselItem>
): Result<List<CarouselItem>> = try {
    /**
     * Any exception thrown by block, whether from the network or from decoding, is caught below,
     * so callers receive a Result instead of an exception.
     */
    Result.success(block())
} catch (e: Exception) {
    // The tag names the RPC that failed, so log lines for different calls can be told apart.
    Log.e("ZalrotorRepository", "RPC Call Failed: $tag -> ${e.message}", e)
    Result.failure(e)
}
