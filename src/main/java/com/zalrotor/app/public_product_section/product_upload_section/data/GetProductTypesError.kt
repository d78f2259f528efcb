/*
 * Closed set of failures for fetching product types, each carrying a message.
 */
package com.zalrotor.app.public_product_section.product_upload_section.data

/**
 * Implements the package's Error, so it can serve as ProductResult's error type.
 */
sealed class GetProductTypesError : Error {
    data class NetworkError(val message: String): GetProductTypesError()
    data class DatabaseError(val message: String): GetProductTypesError()
    data class UnknownError(val message: String): GetProductTypesError()
    data class RequestTimeOut(val message: String): GetProductTypesError()

}
