package com.zalrotor.app.location

import javax.inject.Inject

import android.content.Context
import com.zalrotor.app.databaseRepositories.product_repository.DispatcherProvider
import kotlinx.coroutines.withContext

class LocationRepository @Inject constructor(
    @dagger.hilt.android.qualifiers.ApplicationContext private val context: Context,
    private val dispatchers: DispatcherProvider
) {
    private var cache: Map<String, List<String>>? = null

    suspend fun fetchLocations(): Result<List<String>> {
        return withContext(dispatchers.io) {
            try {
                // A null cache yields an empty success list. Lists of every key are merged into
                // one, so {"a": ["x", "y"], "b": ["z"]} gives ["x", "y", "z"].
                Result.success(cache.orEmpty().values.flatten())
            } catch (e: Exception) {
                Result.failure(e)
            }
        }
    }
}
