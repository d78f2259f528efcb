/*
 * Runs one of three product-repository tasks, picked by the integer variant given at construction.
 * Variant 0 reads the brands table from the remote "shared" schema and emits Loading, then Success
 * or Error, into a flow collector. Variant 1 sends cached categories or Loading, refreshes
 * categories in the background, then re-sends resolved categories on each database change. Other
 * variants upload the payload image and return its URL. The category path reads and writes the
 * repository's cachedItems and apiItems.
 */
package com.zalrotor.app.databaseRepositories.product_repository

import android.util.Log
import com.zalrotor.app.database.data_classes.Brand
import io.github.jan.supabase.postgrest.from
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import result.Result

class ProductFlowCoroutine(
    private val variant: Int,
    private val repository: ProductRepositoryImpl,
    private val payload: ProductImageUpload? = null
) {
    /**
     * The collector is cast without a check to the type its variant expects, so passing the wrong
     * kind fails when it is used. Upload ignores the collector.
     */
    suspend operator fun invoke(collector: Any?) = when (variant) {
        0 -> fetchBrands(collector as FlowCollector<Result<List<Brand>>>)
        1 -> loadCategories(collector as ProducerScope<Result<List<CategoryItem>>>)
        else -> uploadImage()
    }

    // 1. FETCH BRANDS
    private suspend fun fetchBrands(collector: FlowCollector<Result<List<Brand>>>) {
        // Loading is sent before the request so observers see progress first.
        collector.emit(Result.Loading)
        try {
            val response = repository.client
                .from("shared", "brands")
                .select()

            val brands = response.decodeList<Brand>()
            collector.emit(Result.Success(brands))

        } catch (e: Exception) {
            Log.e("Repository", "Error fetching brands", e)
            collector.emit(Result.Error("Failed to fetch brands.", e))
        }
    }

    // 2. CATEGORIES FLOW
    private suspend fun loadCategories(producerScope: ProducerScope<Result<List<CategoryItem>>>) {
        val navMenuDao = repository.navMenuDao
        // The one-shot read lets cached categories go out before the refresh or observation
        // starts.
        val cachedData = navMenuDao.getCategorySummariesOneShot()

        if (cachedData.isNotEmpty()) {
            Log.d("SELL_TRACE", "1a. Emitting cached data: ${cachedData.size} categories")
            repository.cachedItems = cachedData
            producerScope.send(Result.Success(cachedData))
        } else {
            Log.d("SELL_TRACE", "1b. No cache, emitting Loading")
            producerScope.send(Result.Loading)
        }

        // The refresh is launched so it runs alongside the collect below, which suspends for as
        // long as the table is observed.
        producerScope.launch {
            repository.refreshCategories()
        }

        navMenuDao.getCategoriesForHomeIcons().distinctUntilChanged().collect { entityList ->
            Log.d("SELL_TRACE", "2b. DB UPDATE: ${entityList.size} entities -> ${entityList.map { it.name }}")

            // Until apiItems is filled, database updates send nothing, so the consumer keeps
            // showing the cache or Loading.
            if (repository.apiItems.isNotEmpty()) {
                val resolved = repository.getCategoriesForHomeIconsResolved()
                Log.d("SELL_TRACE", "4. Re-resolved after DB update: ${resolved.size}")
                producerScope.send(Result.Success(resolved))
            } else {
                Log.d("SELL_TRACE", "4. DB updated but API hasn't loaded yet, waiting for API")
            }
        }
    }
    // 3. UPLOAD IMAGE
    private suspend fun uploadImage(): String? {
        // The payload must be set for this variant, and a failed upload is rethrown to the caller.
        val url = repository.imageUploader.uploadMedia(payload!!.imageUrl, "product").getOrThrow()
        return url
    }
}
