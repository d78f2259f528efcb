/*
 * Uploads images to R2 in two steps: it asks the Supabase "generate-upload-url" function for a
 * presigned URL, then PUTs the file bytes to that URL with OkHttp, all on the IO dispatcher.
 * uploadImage wraps both steps in up to three attempts with a growing pause, after a size check.
 * getFileName and getFileSize read metadata through the content resolver. Videos are handed to
 * R2MediaUploader, and its flow is collected until the first Success. Both upload methods report
 * errors as a Result instead of throwing them.
 */
package com.zalrotor.app.image_uploader

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import android.util.Log
import androidx.core.net.toUri

import com.zalrotor.app.community.data.R2MediaUploader
import com.zalrotor.app.databaseRepositories.product_repository.CoroutineDispatchers
import com.zalrotor.app.utils.UploadResult

import dagger.hilt.android.qualifiers.ApplicationContext

import io.github.jan.supabase.SupabaseClient
import io.github.jan.supabase.functions.functions
import io.ktor.client.call.body

import java.io.File
import java.io.IOException

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.delay
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

// Uploads images to Cloudflare R2 through presigned URLs, retrying failed attempts
@Singleton
class R2ImageUploader @Inject constructor(
    private val supabase: SupabaseClient,
    @ApplicationContext private val context: Context,
    private val dispatchers: CoroutineDispatchers
) : ImageUploader {

    /**
     * The class is a singleton, so this one client and its connection pool serve every image
     * upload.
     */
    private val okHttpClient = OkHttpClient()

    override suspend fun uploadImage(uri: Uri, uploadContext: String): Result<PresignedUrlResponse> =
        withContext(dispatchers.io) {
            val maxRetries = 3
            var lastException: Exception? = null

            repeat(maxRetries) { attempt ->
                try {
                    val fileSize = getFileSize(uri)
                    if (fileSize > MAX_FILE_SIZE_BYTES) {
                        // This return leaves the whole withContext block instead of throwing into
                        // the catch, so an oversized file fails at once and is never retried.
                        return@withContext Result.failure(IOException("Image is too large. Max size is $MAX_FILE_SIZE_MB MB."))
                    }

                    // The same type, with image/jpeg as the fallback when the resolver cannot
                    // tell, goes to the function and into the PUT header, so the two always match.
                    val mimeType = context.contentResolver.getType(uri) ?: "image/jpeg"
                    val fileName = getFileName(uri)

                    val requestBody = buildJsonObject {
                        put("fileName", fileName)
                        put("contentType", mimeType)
                        put("uploadContext", uploadContext)
                    }

                    Log.d(TAG, "Attempt #${attempt + 1}: Invoking generate-upload-url function...")
                    // This call sits inside the loop, so each retry asks for a fresh presigned
                    // URL.
                    val presignedUrlResponse: PresignedUrlResponse = supabase.functions.invoke(
                        function = "generate-upload-url",
                        body = requestBody
                    ).body()
                    Log.d(TAG, "Attempt #${attempt + 1}: Successfully received presigned URL.")

                    // The whole file is read into memory, which the 10 MB check above keeps
                    // bounded.
                    val imageBytes = context.contentResolver.openInputStream(uri)?.use { it.readBytes() }
                        ?: throw IOException("Could not read file content from Uri.")

                    val requestBodyRaw = imageBytes.toRequestBody(mimeType.toMediaTypeOrNull())
                    val request = Request.Builder()
                        .url(presignedUrlResponse.presignedUrl)
                        .put(requestBodyRaw)
                        .header("Content-Type", mimeType)
                        .build()

                    // use closes the response. A non-2xx status becomes an IOException, so the
                    // catch below counts it as a failed attempt.
                    okHttpClient.newCall(request).execute().use { response ->
                        if (!response.isSuccessful) {
                            val responseBody = response.body?.string()
                            Log.e(TAG, "Upload to R2 failed on attempt #${attempt + 1} with code: ${response.code}. Body: $responseBody")
                            throw IOException("Upload to Cloudflare R2 failed.")
                        }
                    }

                    // Callers get the function's response, not anything from R2's reply, because
                    // the PUT body is only logged on failure.
                    return@withContext Result.success(presignedUrlResponse)

                } catch (e: Exception) {
                    lastException = e
                    Log.w(TAG, "Attempt #${attempt + 1} for context '$uploadContext' failed. Retrying in ${500 * (attempt + 1)}ms...", e)
                    // The pause grows linearly, 500, 1000 and then 1500 ms for attempts 1 to 3.
                    delay(500L * (attempt + 1))
                }
            }

            Log.e(TAG, "All upload attempts failed for context '$uploadContext'. Final error:", lastException)
            // lastException is set by every caught failure, so the fallback exception is only a
            // guard for the nullable type.
            return@withContext Result.failure(lastException ?: IOException("Unknown error after multiple upload attempts."))
        }

    /**
     * A video, often the compressor's file in the cache, goes through the media uploader, which
     * reads the size of a file URI too and has no image size cap. Its results are buffered whole:
     * it offers each one once, and a full buffer would drop the last, the Success.
     */
    override suspend fun uploadVideo(fileUri: String, prefix: String, resolveLocalPath: (String) -> String): Result<String> =
        runCatching {
            // The caller's resolver turns the stored fileUri into a local path before the URI is
            // built.
            R2MediaUploader(supabase, context).uploadMedia(resolveLocalPath(fileUri).toUri(), prefix)
                .buffer(Channel.UNLIMITED)
                .filterIsInstance<UploadResult.Success>().first().response.publicUrl
        }

    /**
     * The fallback name is used when the query returns no cursor, no rows or no DISPLAY_NAME
     * column.
     */
    private fun getFileName(uri: Uri): String {
        var fileName = "unknown_image.jpg"
        context.contentResolver.query(uri, null, null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) {
                val nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                if (nameIndex != -1) {
                    fileName = cursor.getString(nameIndex)
                }
            }
        }
        // Every character outside letters, digits, dot, underscore and hyphen becomes an
        // underscore, so "my photo(1).png" becomes "my_photo_1_.png".
        return fileName.replace(Regex("[^a-zA-Z0-9._-]"), "_")
    }

    @Throws(IOException::class)
    private fun getFileSize(uri: Uri): Long {
        // File URIs are measured on disk directly, since the resolver query is not used for them.
        if (uri.scheme == "file") uri.path?.let { return File(it).length() }
        // A null cursor becomes an IOException, which the retry loop in uploadImage catches like
        // any other failure.
        return context.contentResolver.query(uri, null, null, null, null)?.use { cursor ->
            val sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE)
            cursor.moveToFirst()
            cursor.getLong(sizeIndex)
        } ?: throw IOException("Unable to determine file size for URI: $uri")
    }

    private companion object {
        const val TAG = "R2ImageUploader"
        const val MAX_FILE_SIZE_MB = 10
        /**
         * 10 * 1024 * 1024 gives 10,485,760 bytes.
         */
        const val MAX_FILE_SIZE_BYTES = MAX_FILE_SIZE_MB * 1024 * 1024
    }
}
