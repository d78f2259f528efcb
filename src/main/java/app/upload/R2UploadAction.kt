/*
 * Uploads a content Uri to R2 by asking a Supabase edge function for a presigned URL and PUTting
 * the file there with OkHttp, reporting progress and outcome as MediaUploadState values on the
 * producer channel. Each of up to three attempts re-reads type, name and size and requests a fresh
 * URL. The current Call is stored in the caller's holder before it blocks. The channel is closed
 * after the loop, on success or failure.
 */
package app.upload

import android.net.Uri
import android.util.Log
import com.zalrotor.app.image_uploader.PresignedUrlResponse
import com.zalrotor.app.image_uploader.R2MediaUploader
import app.upload.model.MediaUploadState
import io.github.jan.supabase.exceptions.RestException
import io.github.jan.supabase.functions.functions
import io.ktor.client.call.body
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.delay
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlin.jvm.internal.Ref
import okhttp3.Call
import okhttp3.Request
import java.io.IOException

private suspend fun ProducerScope<MediaUploadState>.R2UploadAction(
    uploader: R2MediaUploader,
    uri: Uri,
    callHolder: Ref.ObjectRef<Call?>,
    uploadContext: String
) {
    val context = uploader.context
    var lastException: Exception? = null
    var success = false
    var attempt = 0

    // Retry Loop
    while (attempt < 3 && !success) {
        attempt++
        try {
            // Progress is reset to 0 only once, so retries do not send a second zero.
            if (attempt == 1) trySend(MediaUploadState.UploadProgress(0))

            val contentType = context.contentResolver.getType(uri) ?: "application/octet-stream"
            val fileName = uploader.resolveFileName(uri)

            // An absent descriptor or any exception yields -1, which the check below turns into a
            // failed attempt.
            val size = try {
                context.contentResolver.openFileDescriptor(uri, "r")?.use {
                    it.statSize
                } ?: -1L
            } catch (e: Exception) {
                -1L
            }

            if (size <= 0) {
                throw IOException("Invalid file size: $size bytes")
            }

            // Call backend
            val params = buildJsonObject {
                put("fileName", fileName)
                put("contentType", contentType)
                put("uploadContext", uploadContext)
            }

            val functionResponse =
                uploader.supabaseClient.functions.invoke("generate-upload-url", body = params)
            val response =
                functionResponse.body<PresignedUrlResponse>()

            // The request body gets this producer scope as its channel and the measured size as
            // its declared length.
            val requestBody = FileRequestBody(
                contentType = contentType,
                contentLength = size,
                uploader = uploader,
                uri = uri,
                channel = this@R2UploadAction
            )

            val request = Request.Builder()
                .url(response.presignedUrl)
                .put(requestBody)
                .header("Content-Type", contentType)
                .build()

            val call = uploader.httpClient.newCall(request)
            // Set before execute blocks, so code holding the holder can reach the in-flight call.
            callHolder.element = call

            val r2Response = call.execute()

            if (r2Response.isSuccessful) {
                success = true
                r2Response.close()

                trySend(MediaUploadState.UploadComplete(response))
            } else {
                // A non-2xx status leaves success false, so the loop tries again.
                val errorBody = r2Response.body?.string()
                lastException =
                    IOException("R2 Upload failed. Code: ${r2Response.code}, Body: $errorBody")
            }

        } catch (e: RestException) {
            // Errors from the edge function are wrapped so the final error reads as a server
            // error.
            lastException = IOException("Server Error: ${e.error}")
        } catch (e: Exception) {
            lastException = e
        }

        if (!success) {
            Log.w(uploader.logTag, "Upload attempt $attempt failed: ${lastException?.message}")
            // Linear backoff: 1 s after attempt 1, 2 s after attempt 2, no wait after attempt 3.
            if (attempt < 3) delay(1000L * attempt)
        }
    }

    if (!success) {
        // Carries only the last attempt's exception; earlier failures appear only in the log.
        trySend(
            MediaUploadState.UploadError(
                lastException ?: IOException("Unknown upload error")
            )
        )
    }

    close()
}
