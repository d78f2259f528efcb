package com.zalrotor.app.databaseRepositories.product_repository

import android.util.Log
import internet_connectivity.CellularValidated
import internet_connectivity.ConnectivityMonitor
import internet_connectivity.WifiValidated
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

/**
 * Mode 0 forces a sync and returns its result. Mode 1 delegates to refreshInBackground. Any other
 * mode syncs only on a validated connection.
 */
class RepositoryRefreshRunner(
    private val repository: ProductRepositoryImpl,
    val refreshMode: Int
) : suspend (CoroutineScope) -> Any {
    override suspend fun invoke(scope: CoroutineScope): Any {
        when (refreshMode) {
            0 -> {
                Log.d("Repository", "Force refresh started...")
                return repository.syncNavigation()
            }
            // The result of refreshInBackground is dropped and Unit is returned.
            1 -> repository.refreshInBackground()
            else -> {
                // Reads only the current state. The cast throws if the observer is not a
                // ConnectivityMonitor.
                val state = (repository.connectivityObserver as ConnectivityMonitor).state
                    .first()
                if (state != CellularValidated && state != WifiValidated) {
                    Log.d("Repository", "No valid connection, skipping refresh")
                    return Unit
                }
                Log.d("Repository", "Starting background refresh...")
                val res = repository.syncNavigation()
                // The timestamp moves only on success, so a failed sync is not recorded as a
                // refresh.
                if (res.isSuccess)
                    repository.lastSyncTime = System.currentTimeMillis()
                else
                    Log.e("Repository", "Background sync failed: ${res.exceptionOrNull()}")
            }
        }
        return Unit
    }
}
