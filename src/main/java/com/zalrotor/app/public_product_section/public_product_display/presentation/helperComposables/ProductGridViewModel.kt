/*
 * Downloads product images through Coil, stamps each one with watermark text using
 * ImageWatermarker, and publishes the results as a URL-keyed map in a StateFlow for observers.
 * Callers request images with loadAndWatermarkImage. A lock-guarded map of running jobs stops a
 * second load from starting for a URL that is already cached or loading. clearImageCache cancels
 * pending loads and resets the published map.
 */
package com.zalrotor.app.public_product_section.public_product_display.presentation.helperComposables

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.util.Log
import androidx.core.graphics.drawable.toBitmap
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import coil.Coil
import coil.request.ImageRequest
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ProductGridViewModel @Inject constructor(
    private val imageWatermarker: ImageWatermarker,
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * Keyed by image URL. Each change replaces the whole map instead of mutating it, so collectors
     * see every addition as a new value.
     */
    private val _watermarkedImageCache = MutableStateFlow<Map<String, Bitmap>>(emptyMap())
    val watermarkedImageCache: StateFlow<Map<String, Bitmap>> = _watermarkedImageCache.asStateFlow()

    // Keep track of ongoing image loading jobs to avoid duplicates
    private val imageLoadingJobs = mutableMapOf<String, Job>()

    fun loadAndWatermarkImage(imageUrl: String, watermarkText: String, context: Context) {
        // The check and the job insertion run under one lock, so two concurrent calls for the same
        // URL cannot both pass the check and launch duplicate loads.
        synchronized(imageLoadingJobs) {
        if (_watermarkedImageCache.value.containsKey(imageUrl) || imageLoadingJobs.containsKey(imageUrl)) {
            return // Already loaded/loading
        }

        // The work runs on the IO dispatcher inside viewModelScope, so it is cancelled when the
        // ViewModel is cleared.
        imageLoadingJobs[imageUrl] = viewModelScope.launch(Dispatchers.IO) {
            try {
                val request = ImageRequest.Builder(context)
                    .data(imageUrl)
                    .allowHardware(false) // Essential for getting a software Bitmap
                    .build()

                val imageLoader = Coil.imageLoader(context)
                val drawable = imageLoader.execute(request).drawable

                // Bitmap-backed drawables are used directly, other drawables are rasterised at
                // their intrinsic size, and a null drawable yields a null bitmap.
                val bitmap = when (drawable) {
                    is BitmapDrawable -> drawable.bitmap
                    else -> drawable?.toBitmap(
                        drawable.intrinsicWidth,
                        drawable.intrinsicHeight,
                        Bitmap.Config.ARGB_8888
                    )
                }

                // If no bitmap was produced, nothing is cached and the finally block frees the
                // URL, so a later call retries it.
                if (bitmap != null) {
                    val watermarked = imageWatermarker.addWatermark(bitmap, watermarkText)
                    // update reruns the lambda if another job changed the map at the same moment,
                    // so simultaneous completions keep each other's entries.
                    _watermarkedImageCache.update { currentMap ->
                        currentMap + (imageUrl to watermarked)
                    }
                }
            } catch (e: Exception) {
                // Cancellation is rethrown so that clearImageCache and scope teardown really stop
                // the coroutine instead of it being logged as a load failure.
                if (e is CancellationException) throw e
                // Log the failure and leave the image out of the cache
                Log.e("ProductGridViewModel", "Failed to load/watermark image: $imageUrl", e)
            } finally {
                // This runs after success, failure and cancellation alike, so a URL is never left
                // marked as loading.
                synchronized(imageLoadingJobs) { imageLoadingJobs.remove(imageUrl) }
            }
        }
        }
    }

    // Cancels pending loads and empties the cache
    fun clearImageCache() {
        synchronized(imageLoadingJobs) {
            imageLoadingJobs.forEach { (_, job) -> job.cancel() }
            imageLoadingJobs.clear()
        }
        // The map is reset after the lock is released, which discards any entry a job added before
        // it was cancelled.
        _watermarkedImageCache.value = emptyMap()
    }
}
