/*
 * Closed set of failures for fetching specs, matchable exhaustively with when.
 */
package com.zalrotor.app.public_product_section.product_upload_section.data

sealed class GetSpecsError {
    data class NetworkError(val message: String): GetSpecsError()
    data class DatabaseError(val message: String): GetSpecsError()
    data class UnknownError(val message: String): GetSpecsError()
    /**
     * Timeout carries no message, so it is a single shared object.
     */
    data object RequestTimeOut: GetSpecsError()
}
