package com.zalrotor.app.community.data

import android.net.Uri
import com.zalrotor.app.utils.UploadResult
import kotlinx.coroutines.flow.Flow

/**
 * Defines the core media uploading functionality.
 */
interface MediaUploader {
    /**
     * Returns a Flow, so callers collect UploadResult values instead of awaiting one return.
     */
    fun uploadMedia(uri: Uri, uploadContext: String): Flow<UploadResult>
}
