package com.zalrotor.app.image_uploader

import android.net.Uri
import androidx.core.net.toUri

interface ImageUploader {
    /**
     * Returns a Result, so callers must check for failure before reading the response.
     */
    suspend fun uploadImage(uri: Uri, uploadContext: String): Result<PresignedUrlResponse>

    /**
     * The path forms that CreatePostViewModel calls: [resolveLocalPath] turns the local path or URI
     * string into the URI read, and the result is the public URL.
     */
    suspend fun uploadImage(fileUri: String, prefix: String, resolveLocalPath: (String) -> String): Result<String> =
        uploadImage(resolveLocalPath(fileUri).toUri(), prefix).map { it.publicUrl }

    suspend fun uploadVideo(fileUri: String, prefix: String, resolveLocalPath: (String) -> String): Result<String>
}
