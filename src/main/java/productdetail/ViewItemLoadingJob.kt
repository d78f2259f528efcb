package productdetail

import android.util.Log
import androidx.lifecycle.viewModelScope
import com.zalrotor.app.public_product_section.public_product_display.presentation.ViewItemViewModel
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

    /**
     * Loads all product screen data progressively
     */
    class ViewItemLoadingJob(private val viewModel: ViewItemViewModel, private val productId: String){
        /**
         * coroutineScope returns only after every launched child finishes, so the Triple reaches
         * the caller no sooner than the slowest job here; metrics run in the view model's scope and
         * are not awaited. An exception thrown by any child cancels the rest.
         */
        suspend fun run() = coroutineScope {
            // Check saved status first
            launch {
                // Failures reported through the Result are only logged, so they don't cancel the
                // sibling loads.
                viewModel.savedItemRepository.isProductSaved(productId)
                    .onSuccess { isSaved ->
                        viewModel._isSavedMap.getOrPut(productId) { MutableStateFlow(false) }.value = isSaved
                    }
                    .onFailure { error ->
                        Log.e(viewModel.tag, "Failed to check initial saved state", error)
                    }
            }

                // Basic data, images and full details load in parallel; their results go back to the caller
                val basic = async { viewModel.viewItemRepository.getProductBasic(productId) }
                val images = async { viewModel.viewItemRepository.getProductImages(productId) }
                val details = async { viewModel.viewItemRepository.getProductFullDetails(productId) }

                    launch {
                    // CALL 1: Product Video
                    viewModel.viewItemRepository.queryProductRecord(productId)
                        .onSuccess { video ->
                            viewModel._productVideo.value = video
                        }
                        .onFailure { error ->
                            Log.e(viewModel.tag, "getProductVideo failed", error)
                        }
                }

                    launch {
                    // CALL 2: Similar Products
                    viewModel.viewItemRepository.queryProductRecordAlt(productId)
                        .onSuccess { products ->
                            viewModel._similarProducts.value = products
                        }
                        .onFailure { error ->
                            Log.e(viewModel.tag, "getSimilarProducts failed", error)
                        }
                }

                    // Metrics tracking and recently viewed history
                    viewModel.viewModelScope.launch {
                        // This runs outside run()'s scope, so the delay doesn't hold back the
                        // result; it stops when the view model is cleared.
                        delay(500)

                        try {
                            // Track views and metrics (fire and forget)
                            viewModel.metricsRepository.trackProductMetrics(productId)
                            // Runs only after trackProductMetrics returns.
                            viewModel.recentlyViewedRepository.recordView(productId)
                        } catch (e: Exception) {
                            Log.e(viewModel.tag, "trackProductMetrics failed", e)
                        }
                    }

                    viewModel.viewModelScope.launch {
                        try {
                            viewModel.metricsRepository.recordProductMetrics(productId)
                        } catch (e: Exception) {
                            Log.e(viewModel.tag, "recordProductMetrics failed", e)
                        }
                    }

                // The three loads already run concurrently, so awaiting them in sequence adds no
                // extra time.
                Triple(basic.await(), images.await(), details.await())
        }
    }
