package com.zalrotor.app.databaseRepositories.product_repository

import android.util.Log
import com.zalrotor.app.database.data_classes.Model
import io.github.jan.supabase.postgrest.postgrest
import io.github.jan.supabase.postgrest.rpc
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.CancellationException

/**
 * Finds models of one brand that match the query, through a database function.
 */
class SearchModelsByBrandFetch(
    private val query: String,
    private val brand: String,
    private val repository: ProductRepositoryImpl
): suspend (CoroutineScope) -> Result<List<Model>> {
    override suspend fun invoke(scope: CoroutineScope): Result<List<Model>> =
        try {
            val response = repository.client.postgrest.rpc(
                "search_models_by_brand",
                SearchModelsParams(query, brand)
            )

            Result.success(response.decodeAs<List<Model>>())
        } catch (e: Exception) {
            // Coroutine cancellation is rethrown so that it keeps propagating instead of being
            // turned into a failure result.
            if (e is CancellationException) throw e
            Log.e("SELL_TRACE", "Actual Search Failure: ${e.message}", e)
            Result.failure(e)
        }
}
