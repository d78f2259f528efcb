package com.zalrotor.app.databaseRepositories.product_repository

import android.util.Log
import com.zalrotor.app.database.data_classes.Model
import io.github.jan.supabase.postgrest.postgrest
import io.github.jan.supabase.postgrest.query.Columns
import kotlinx.coroutines.flow.FlowCollector
import ui.AppState
import ui.ErrorResult
import ui.LoadedState
import ui.LoadingState

class FetchBrandModels(
    private val repository: ProductRepositoryImpl,
    private val brandId: String
) {
    /**
     * Emits LoadingState first, then exactly one of LoadedState or ErrorResult.
     */
    suspend operator fun invoke(collector: FlowCollector<AppState<List<Model>>>) {
        collector.emit(LoadingState)
        try {
            val models = loadModels()
            collector.emit(LoadedState(models))
        } catch (e: Exception) {
            Log.e(repository.logTag, "Error fetching models for brand $brandId", e)
            collector.emit(ErrorResult("Failed to fetch models.", e))
        }
    }

    private suspend fun loadModels(): List<Model> {
        val server = repository.client

        // Try the device_specs table first (uses `id` and `model_name`).
        val realModels = server.postgrest
            .from("device_specs")
            .select(columns = Columns.list("id", "model_name")) {
                filter { eq("brand_id", brandId) }
            }
            .decodeList<DeviceModelDto>()

        // Only an empty device_specs result triggers the fallback. A query error skips the
        // fallback and reaches invoke as ErrorResult.
        if (realModels.isNotEmpty()) {
            // Only this branch sorts. Fallback rows keep the server's order.
            return realModels
                .map { Model(id = it.id, brandId = brandId, name = it.modelName) }
                .sortedWith(ProductNameComparator())
        }

        // Fall back to the shared models table.
        return server.postgrest
            .get("shared", "models")
            .select(columns = Columns.ALL) {
                filter { eq("brand_id", brandId) }
            }
            .decodeList<Model>()
    }
}
