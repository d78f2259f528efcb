/*
 * Wraps Media3's callback-based Transformer export in one suspending call. processVideo builds a
 * Transformer that writes H.264 and gives the picked item a 720-pixel-high Presentation effect. It
 * then suspends until the listener reports completion or an error, so the caller gets a Result
 * holding either the output path or the export exception.
 */
package com.zalrotor.app.utils

import android.content.Context
import android.net.Uri
import androidx.media3.common.MediaItem
import androidx.media3.common.MimeTypes
import androidx.media3.effect.Presentation
import androidx.media3.transformer.Composition
import androidx.media3.transformer.EditedMediaItem
import androidx.media3.transformer.Effects
import androidx.media3.transformer.ExportException
import androidx.media3.transformer.ExportResult
import androidx.media3.transformer.Transformer
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/**
 * Compresses a picked video before upload (CreatePostViewModel): re-encodes it as H.264 at 720p
 * height into the cache and answers the new file's path, or a failure (callers then upload the
 * original).
 */
class VideoCompressorManager @Inject constructor(@param:ApplicationContext private val context: Context) {

    /**
     * Runs on the main thread, where the Transformer is created, started and cancelled, and which
     * has the Looper it reports back on.
     */
    suspend fun processVideo(uri: Uri): Result<String> = withContext(Dispatchers.Main) {
        // A timestamped name gives each call its own file in the cache directory.
        val out = File(context.cacheDir, "compressed_${System.currentTimeMillis()}.mp4")
        runCatching {
            suspendCancellableCoroutine { cont ->
                val transformer = Transformer.Builder(context)
                    .setVideoMimeType(MimeTypes.VIDEO_H264)
                    .addListener(object : Transformer.Listener {
                        override fun onCompleted(composition: Composition, exportResult: ExportResult) {
                            cont.resume(out.absolutePath)
                        }

                        override fun onError(composition: Composition, exportResult: ExportResult, exportException: ExportException) {
                            cont.resumeWithException(exportException)
                        }
                    })
                    .build()
                // createForHeight(720) scales the frames to 720 pixels high and keeps the aspect
                // ratio, so a 1920x1080 clip comes out 1280x720.
                val item = EditedMediaItem.Builder(MediaItem.fromUri(uri))
                    .setEffects(Effects(emptyList(), listOf(Presentation.createForHeight(720))))
                    .build()
                // This is registered before start, so cancelling the calling coroutine also stops
                // the export instead of leaving it running.
                cont.invokeOnCancellation { transformer.cancel() }
                transformer.start(item, out.absolutePath)
            }
        }
    }
}
