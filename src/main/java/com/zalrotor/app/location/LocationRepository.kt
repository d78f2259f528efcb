/*
 * Loads a map from county name to that county's area names out of the bundled locations.json
 * asset, decoding it with kotlinx.serialization on the IO dispatcher. After the first successful
 * decode, the map is kept in cachedLocations and returned by later calls without reading the asset
 * again. Read and decode errors are logged and returned as a failed Result, not thrown, and
 * nothing is cached then, so the next call reads the file again.
 */
package com.zalrotor.app.location

import javax.inject.Inject

import android.content.Context
import android.util.Log
import com.zalrotor.app.databaseRepositories.product_repository.DispatcherProvider
import java.io.IOException
import kotlinx.coroutines.withContext
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json

class LocationRepository @Inject constructor(
    @dagger.hilt.android.qualifiers.ApplicationContext internal val context: Context,
    private val dispatchers: DispatcherProvider
) {
    /**
     * Null until a decode succeeds; once set, fetchLocations returns it unchanged.
     */
    internal var cachedLocations: Map<String, List<String>>? = null

    /** The counties and each county's areas, read once from the app's locations.json asset. */
    @JvmName("fetchLocations")
    suspend fun fetchLocations(): Result<Map<String, List<String>>> {
        return withContext(dispatchers.io) {
            // Copied to a local so the null check and the returned value see the same map.
            val cached = cachedLocations
            if (cached != null) {
                Result.success(cached)
            } else {
                try {
                    val text = context.assets.open("locations.json").bufferedReader().use { it.readText() }
                    val json = Json { ignoreUnknownKeys = true }
                    val locations = json.decodeFromString(
                        MapSerializer(String.serializer(), ListSerializer(String.serializer())),
                        text
                    )
                    cachedLocations = locations
                    Result.success(locations)
                } catch (e: IOException) {
                    Log.e("LocationRepository", "Error reading locations.json", e)
                    Result.failure(e)
                } catch (e: Exception) {
                    Log.e("LocationRepository", "Error parsing locations.json", e)
                    Result.failure(e)
                }
            }
        }
    }
}
