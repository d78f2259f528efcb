package com.zalrotor.app.image_uploader

import android.net.Uri

interface ImageUploader {
    /**
     * Returns a Result, so callers must check for failure before reading the response.
     */
    suspend fun uploadImage(uri: Uri, uploadContext: String): Result<PresignedUrlResponse>
}
