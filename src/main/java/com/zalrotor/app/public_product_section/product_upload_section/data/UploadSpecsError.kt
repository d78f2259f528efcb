/*
 * Closed set of failures for uploading specs, three with a message and a message-less timeout
 * singleton.
 */
package com.zalrotor.app.public_product_section.product_upload_section.data

sealed class UploadSpecsError {
    data class NetworkError(val message: String): UploadSpecsError()
    data class DatabaseError(val message: String): UploadSpecsError()
    data class UnknownError(val message: String): UploadSpecsError()
    data object RequestTimeOut: UploadSpecsError()
}
