package app.community.videos

import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.util.Log
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Extracts a frame near the one-second mark of a video as a Bitmap using Android's MediaMetadataRetriever. */
private suspend fun extractVideoThumbnail(videoUri: String, thumbnail: MutableState<Bitmap?>) {
    val retriever = MediaMetadataRetriever()
    try {
        retriever.setDataSource(videoUri, emptyMap())
        // Get the closest sync frame at 1 second
        val frame = retriever.getFrameAtTime(
            1_000_000L, // 1 second in microseconds
            MediaMetadataRetriever.OPTION_CLOSEST_SYNC
        )
        // The frame is kept after release and stored in memoryCache below.
        retriever.release()

        if (frame != null) {
            memoryCache.put(videoUri, frame)
            // thumbnail is Compose state and this runs on Dispatchers.IO, so the write moves to
            // the main thread.
            withContext(Dispatchers.Main) {
                thumbnail.value = frame
            }
        } else {
            // Failed to extract, remember it to prevent retries
            syncedSet.add(videoUri)
        }
    } catch (e: Exception) {
        Log.w("VideoThumb", "Extraction failed for $videoUri", e)
        retriever.release()
        syncedSet.add(videoUri)
    }
}

/** Loads a video thumbnail from cache or extracts it if not cached. */
suspend fun loadVideoThumbnailFromCache(videoUri: String?, thumbnail: MutableState<Bitmap?>) {
    // URIs in syncedSet failed before and are never retried; a null URI leaves thumbnail
    // unchanged.
    if (videoUri != null && videoUri !in syncedSet) {
        // Check cache first
        val cachedBitmap = memoryCache.get(videoUri)
        // A cache hit is written directly, on the caller's dispatcher.
        if (cachedBitmap != null) {
            // Display from cache
            thumbnail.value = cachedBitmap
        } else {
            // Extract thumbnail on first load (lazy)
            withContext(Dispatchers.IO) {
                // Extraction does blocking media I/O, so it runs off the caller's thread.
                extractVideoThumbnail(videoUri, thumbnail)
            }
        }
    }
}
