package com.zalrotor.app.databaseRepositories.product_repository

import android.util.Log
import com.zalrotor.app.databaseRepositories.Specialization
import io.github.jan.supabase.postgrest.from
import io.github.jan.supabase.postgrest.postgrest
import io.github.jan.supabase.postgrest.rpc

/**
 * Any exception from the call or from decoding the rows becomes Result.failure. Unlike the other
 * lookups, nothing is logged here.
 */
internal suspend fun ProductRepositoryImpl.fetchSearchFacets(
        searchQuery: String
    ): Result<List<CategoryFacet>> {
        return try {
            val response = client.postgrest.rpc(
                function = "get_global_search_facets",
                parameters = FacetParams(searchQuery)
            )

            val facets = response.decodeList<CategoryFacet>()
            Result.success(facets)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * Invokes the 'search_devices' RPC to look up devices matching the query.
     */
    internal suspend fun ProductRepositoryImpl.searchDevices(query: String): Result<List<ObteTecItem>> {
        return try {
            val response = client.postgrest.rpc(
                function = "search_devices",
                parameters = SearchDevicesParams(
                    p_search_query = query
                )
            )
            // Decode errors land in the same catch as network errors and are logged the same way.
            Result.success(response.decodeList<ObteTecItem>())
        } catch (e: Exception) {
            Log.e(logTag, "Device lookup failed", e)
            Result.failure(e)
        }
    }

    /**
     * Results are cached per universe key, including an empty list, so later calls serve an empty
     * answer from the cache. Failures are not stored, so the next call retries the network.
     */
    internal suspend fun ProductRepositoryImpl.fetchSpecializations(universeKey: String): Result<List<Specialization>> {
        // 1. Check Cache
        cache[universeKey]?.let { cachedList ->
            Log.d(logTag, "Returning cached specializations for universe: $universeKey")
            // This returns from fetchSpecializations itself, skipping the network call.
            return Result.success(cachedList)
        }

        Log.d(logTag, "Cache miss. Fetching specializations from network for universe: $universeKey")

        return try {
            // 2. Network Call
            // Use 'universe_key' to match the DB column
            val dbList = client.from("specializations")
                .select {
                    filter {
                        eq("universe_key", universeKey)
                    }
                }
                .decodeList<Specialization>()

            // 3. Save to Cache and Return
            cache[universeKey] = dbList
            Log.d(logTag, "Fetched and cached ${dbList.size} specializations for universe: $universeKey")
            Result.success(dbList)

        } catch (e: Exception) {
            Log.e(logTag, "Failed to fetch specializations for $universeKey", e)
            Result.failure(e)
        }
    }
