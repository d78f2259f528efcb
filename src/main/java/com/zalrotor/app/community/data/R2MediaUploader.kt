/*
 * Uploads the file behind a content URI in two steps. It first asks the Supabase function
 * "generate-upload-url" for a presigned URL, then streams the bytes to that URL with an OkHttp
 * PUT. Progress, errors and the returned URL data reach the caller as UploadResult values through
 * a callback flow. The flow closes when the upload succeeds, fails or the collector cancels. The
 * file size read up front serves as the declared Content-Length and as the divisor for progress.
 */
package com.zalrotor.app.community.data

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import android.util.Log
import com.zalrotor.app.image_uploader.PresignedUrlResponse
import com.zalrotor.app.utils.UploadResult
import dagger.hilt.android.qualifiers.ApplicationContext
import io.github.jan.supabase.SupabaseClient
import io.github.jan.supabase.functions.functions
import io.ktor.client.call.body
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okio.BufferedSink
import okio.source
import java.io.IOException
import javax.inject.Inject

class R2MediaUploader @Inject constructor(
    private val supabase: SupabaseClient,
    @ApplicationContext private val context: Context
) : MediaUploader {

    /**
     * A single client per instance, so every upload from this uploader shares its connection pool.
     */
    private val okHttpClient = OkHttpClient()

    /**
     * Each collection starts a new upload. It emits Progress(0), then percentages while streaming,
     * then Progress(100) and Success on a 2xx reply. On failure it emits Error and closes the flow
     * with the same exception.
     */
    override fun uploadMedia(uri: Uri, uploadContext: String): Flow<UploadResult> = callbackFlow {
        val logTag = "R2MediaUploader"
        // Declared outside the try so that awaitClose can cancel the enqueued request when the
        // collector stops.
        var call: okhttp3.Call? = null

        try {
            Log.d(logTag, "Starting upload for URI: $uri")
            trySend(UploadResult.Progress(0))

            val contentType = context.contentResolver.getType(uri) ?: "application/octet-stream"
            val fileName = getFileName(uri)
            val fileSize = getFileSize(uri)
            Log.d(logTag, "File details: name=$fileName, type=$contentType, size=$fileSize bytes")

            // A size of zero or -1 from getFileSize stops the upload before any network call,
            // because the size becomes the Content-Length and the progress divisor.
            if (fileSize <= 0) throw IOException("Could not determine a valid file size for URI: $uri")

            Log.d(logTag, "Requesting presigned URL from Supabase function 'generate-upload-url'...")
            // A failed function call, or a reply that cannot be decoded as PresignedUrlResponse,
            // is rethrown as an IOException; the outer catch then emits it as Error.
            val presignedData = try {
                supabase.functions.invoke(
                    function = "generate-upload-url",
                    body = buildJsonObject {
                        put("fileName", fileName)
                        put("contentType", contentType)
                        put("uploadContext", uploadContext)
                    }
                ).body<PresignedUrlResponse>()
            } catch (e: Exception) {
                Log.e(logTag, "Failed to get presigned URL", e)
                throw IOException("Failed to get presigned URL: ${e.message}", e)
            }
            Log.d(logTag, "Successfully received presigned URL. Public URL: ${presignedData.publicUrl}, Object Key: ${presignedData.objectKey}")

            // Streams straight from the content resolver instead of loading the whole file into
            // memory, and opens a fresh input stream on each writeTo call.
            val requestBody = object : RequestBody() {
                override fun contentType() = contentType.toMediaTypeOrNull()
                override fun contentLength() = fileSize
                override fun writeTo(sink: BufferedSink) {
                    val inputStream = context.contentResolver.openInputStream(uri)
                        ?: throw IOException("Could not open InputStream for uri: $uri")
                    inputStream.use { stream ->
                        val source = stream.source()
                        var bytesRead = 0L
                        do {
                            // Moves up to 8192 bytes into the sink's buffer; -1 marks the end of
                            // the stream.
                            val result = source.read(sink.buffer, 8192) // 8KB buffer
                            if (result == -1L) break
                            bytesRead += result
                            sink.flush()
                            // For a 102400-byte file, after 40960 bytes this is 0.4 * 100, which
                            // gives 40.
                            val progress = (bytesRead.toDouble() / fileSize * 100).toInt()
                            // writeTo runs on an OkHttp thread, so trySend is used because it does
                            // not suspend.
                            trySend(UploadResult.Progress(progress))
                        } while (true)
                    }
                }
            }

            val request = Request.Builder()
                .url(presignedData.presignedUrl)
                .put(requestBody)
                .header("Content-Type", contentType)
                .build()

            Log.d(logTag, "Executing PUT request to R2...")
            // Assigned before enqueue so that a cancellation from awaitClose reaches this call.
            call = okHttpClient.newCall(request)
            call.enqueue(object : Callback {
                override fun onFailure(call: okhttp3.Call, e: IOException) {
                    // Cancelling from awaitClose also ends up here; that case is only logged
                    // because the flow is already closing.
                    if (!call.isCanceled()) {
                        Log.e(logTag, "Upload to R2 failed (onFailure)", e)
                        trySend(UploadResult.Error(e))
                        close(e)
                    } else {
                        Log.w(logTag, "Upload call was cancelled.")
                    }
                }

                override fun onResponse(call: okhttp3.Call, response: Response) {
                    response.use { resp ->
                        if (!resp.isSuccessful) {
                            // The error body goes only to the log; the emitted exception carries
                            // just the status code.
                            val errorBody = resp.body?.string() ?: "No error body"
                            val errorMsg = "Upload to R2 failed with code: ${resp.code}. Body: $errorBody"
                            Log.e(logTag, errorMsg)
                            val ioException = IOException("Upload to R2 failed with code: ${resp.code}")
                            trySend(UploadResult.Error(ioException))
                            close(ioException)
                        } else {
                            Log.d(logTag, "Upload to R2 successful (onResponse code: ${resp.code})")
                            trySend(UploadResult.Progress(100))
                            trySend(UploadResult.Success(presignedData))
                            close()
                        }
                    }
                }
            })

        } catch (e: Exception) {
            // Catches failures that happen before enqueue, such as a bad size, a failed presigned
            // URL request or an invalid URL when building the request.
            Log.e(logTag, "Unhandled exception in uploadMedia", e)
            trySend(UploadResult.Error(e))
            close(e)
        }

        // Keeps the flow open until a callback closes it or the collector cancels, then cancels
        // any request still in flight.
        awaitClose {
            Log.d(logTag, "Flow is closing. Cancelling OkHttp call if active.")
            call?.cancel()
        }
    }

    private fun getFileName(uri: Uri): String {
        // Stays as the fallback when the query returns null or no rows, lacks a display name
        // column, or throws.
        var name = "unknown_file"
        try {
            val cursor = context.contentResolver.query(uri, null, null, null, null)
            cursor?.use {
                if (it.moveToFirst()) {
                    val displayNameIndex = it.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                    if (displayNameIndex != -1) {
                        name = it.getString(displayNameIndex)
                    }
                }
            }
        } catch (e: Exception) {
            Log.e("R2MediaUploader", "Error getting file name for URI: $uri", e)
        }
        // Replaces every character outside letters, digits, dot, underscore and hyphen, so "my
        // photo (1).jpg" becomes "my_photo__1_.jpg".
        return name.replace("[^a-zA-Z0-9._-]".toRegex(), "_")
    }

    private fun getFileSize(uri: Uri): Long {
        return try {
            // Returns -1 when no descriptor is returned or opening it throws; the caller treats
            // this as an unusable size.
            context.contentResolver.openFileDescriptor(uri, "r")?.use {
                it.statSize
            } ?: -1L
        }
        catch (e: Exception) {
            Log.e("R2MediaUploader", "Could not get file size for URI: $uri", e)
            -1L
        }
    }
}
