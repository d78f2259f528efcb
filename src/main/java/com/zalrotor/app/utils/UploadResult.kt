/*
 * Models an upload outcome: the presigned-URL response, the thrown error, or integer progress.
 */
package com.zalrotor.app.utils

import com.zalrotor.app.image_uploader.PresignedUrlResponse

sealed class UploadResult {
    data class Success(val response: PresignedUrlResponse) : UploadResult()
    data class Error(val error: Throwable) : UploadResult()
    data class Progress(val percent: Int) : UploadResult()
}
