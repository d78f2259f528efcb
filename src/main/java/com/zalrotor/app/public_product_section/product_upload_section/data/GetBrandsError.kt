/*
 * Sealed to four message-carrying data classes; equal messages make equal instances, and a when
 * over GetBrandsError stays exhaustive.
 */
package com.zalrotor.app.public_product_section.product_upload_section.data

sealed class GetBrandsError: Error {
    data class NetworkError(val message: String): GetBrandsError()
    data class DatabaseError(val message: String): GetBrandsError()
    data class RequestTimeOut(val message: String): GetBrandsError()
    data class UnknownError(val message: String): GetBrandsError()
}
