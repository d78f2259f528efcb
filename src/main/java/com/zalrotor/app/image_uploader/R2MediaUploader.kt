/*
 * Serves as both MediaUploader and ImageUploader by reducing an upload flow of Result values to
 * one suspending result; the OkHttpClient is created once per instance.
 */
package com.zalrotor.app.image_uploader

import android.content.Context
import android.net.Uri
import android.util.Log
import app.upload.ImageUploader
import app.upload.MediaUploader
import io.github.jan.supabase.SupabaseClient
import java.io.IOException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import okhttp3.OkHttpClient

class R2MediaUploader(
    val supabase: SupabaseClient,
    val context: Context
) : MediaUploader, ImageUploader {

    val okHttpClient = OkHttpClient()
    val TAG = "R2MediaUploader"

    // Reads the display name of the content and replaces characters unsafe for object keys
    private fun getFileName(uri: Uri): String {
        var fileName = "unknown_file"
        try {
            context.contentResolver.query(uri, null, null, null, null)?.use { cursor ->
                if (cursor.moveToFirst()) {
                    val nameIndex = cursor.getColumnIndex("_display_name")
                    if (nameIndex != -1) {
                        fileName = cursor.getString(nameIndex)
                    }
                }
            }
        } catch (e: Exception) {
            Log.e(TAG, "Error getting file name", e)
        }
        return Regex("[^a-zA-Z0-9._-]").replace(fileName, "_")
    }

    override suspend fun uploadMedia(uri: Uri, fileName: String): Result<Any?> {
        return try {
            var resultToReturn: Result<Any?>? = null

            // Each emission overwrites the previous one, so only the last Result the flow emits is
            // returned.
            createUploadFlow(uri, fileName).collect { result ->
                resultToReturn = result
            }
            // A flow that completes without emitting leaves the holder null, which becomes an
            // IOException failure rather than a null result.
            resultToReturn ?: Result.failure(IOException("Upload flow completed without success result"))
        } catch (e: Exception) {
            // Exceptions thrown while collecting, including ones from the flow body, are returned
            // as a failure instead of propagating.
            Result.failure(e)
        }
    }

    fun createUploadFlow(uri: Uri, fileName: String): Flow<Result<Any?>> = flow {
    }
}
