/*
 * Fetches an image through Coil's shared loader, turns it into a bitmap, watermarks it through the
 * view model and adds it to the view model's cache under its URL. Failures other than cancellation
 * are logged and dropped. The URL's loading-job entry is removed on every outcome, so a later call
 * can start a new load.
 */
package app.productgrid.image

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.util.Log
import androidx.core.graphics.drawable.toBitmap
import coil.Coil
import coil.request.ImageRequest
import com.zalrotor.app.list_and_detail_screen.detail_screen.presentation.helperComposables.ProductGridViewModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.update

private suspend fun loadWatermarkedImage(
    context: Context,
    imageUrl: String,
    viewModel: ProductGridViewModel,
    watermarkText: String
) {
    try {
        val request = ImageRequest.Builder(context)
            .data(imageUrl)
            .allowHardware(false)
            .build()

        val imageLoader = Coil.imageLoader(context)
        val result = imageLoader.execute(request)
        val bitmap: Bitmap? = result.drawable?.let { drawable ->
            if (drawable is BitmapDrawable) {
                drawable.bitmap
            } else {
                drawable.toBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
            }
        }

        if (bitmap != null) {
            val watermarkedBitmap = viewModel.imageWatermark.applyWatermark(watermarkText, bitmap)
            viewModel._watermarkedImageCache.update { it + (imageUrl to watermarkedBitmap) }
        }
    } catch (e: Exception) {
        // Cancellation is rethrown so that the coroutine stops instead of being logged as a failed
        // load.
        if (e is CancellationException) throw e
        Log.e("ProductGridViewModel", "Failed to load/watermark image: $imageUrl", e)
    } finally {
        viewModel.imageLoadingJobs.remove(imageUrl)
    }
}
