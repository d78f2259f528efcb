/*
 * Models a compression outcome: the compressed Uri with its size, an error message, or a Float
 * progress value.
 */
package com.zalrotor.app.utils

import android.net.Uri

sealed class CompressionResult {
    data class Success(val compressedUri: Uri, val size: Long) : CompressionResult()
    data class Error(val message: String) : CompressionResult()
    data class Progress(val percent: Float) : CompressionResult()
}
