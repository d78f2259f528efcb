/*
 * Loads remote images, watermarks them on the IO dispatcher and publishes each result through a
 * state flow keyed by image URL. The cache and the map of running jobs are checked together, so
 * repeated calls for a URL already done or in progress start no new work.
 */
package com.zalrotor.app.list_and_detail_screen.detail_screen.presentation.helperComposables

import android.content.Context
import android.graphics.Bitmap
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.util.concurrent.ConcurrentHashMap

class ProductGridViewModel(val imageWatermark: ImageWaterMarker) : ViewModel() {
    /**
     * Null results are stored too, so a URL whose watermarking returned null counts as cached and
     * is never retried.
     */
    private val _watermarkedImageCache = MutableStateFlow<Map<String, Bitmap?>>(emptyMap())
    val watermarkedImageCache = _watermarkedImageCache.asStateFlow()
    private val imageLoadingJobs: MutableMap<String, Job> = ConcurrentHashMap()

    fun loadAndWatermarkImage(
        imageUrl: String,
        watermarkText: String,
        context: Context
    ) {
        // If we already have it or are loading it, do nothing.
        if (_watermarkedImageCache.value.containsKey(imageUrl) || imageLoadingJobs.containsKey(imageUrl)) {
            return
        }

        // Load and watermark the image off the main thread, then publish it to the cache.
        val job = viewModelScope.launch(Dispatchers.IO) {
            val watermarked = imageWatermark.loadAndWatermark(context, imageUrl, watermarkText)
            // The cache entry is added before the job entry is removed, so a check in between
            // still sees the URL as handled.
            _watermarkedImageCache.update { it + (imageUrl to watermarked) }
            imageLoadingJobs.remove(imageUrl)
        }

        imageLoadingJobs[imageUrl] = job
    }
}
