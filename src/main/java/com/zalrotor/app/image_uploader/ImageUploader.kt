package com.zalrotor.app.image_uploader

import android.net.Uri
import androidx.core.net.toUri

interface ImageUploader {
    /**
     * Returns a Result, so callers must check for failure before reading the response.
     */
    suspend fun uploadImage(uri: Uri, uploadContext: String): Result<PresignedUrlResponse>

    /**
     * The path forms that CreatePostViewModel calls: [toUri] turns the local path or URI string
     * into the URI read, and the result is the public URL.
     */
    suspend fun uploadImage(path: String, uploadContext: String, toUri: (String) -> String): Result<String> =
        uploadImage(toUri(path).toUri(), uploadContext).map { it.publicUrl }

    suspend fun uploadVideo(path: String, uploadContext: String, toUri: (String) -> String): Result<String>
}
