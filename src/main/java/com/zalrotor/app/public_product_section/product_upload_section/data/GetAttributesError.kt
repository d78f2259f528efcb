/*
 * Four sealed error cases, each a data class holding a message, so a when over GetAttributesError
 * needs no else branch.
 */
package com.zalrotor.app.public_product_section.product_upload_section.data

sealed class GetAttributesError: Error {
    data class NetworkError(val message: String): GetAttributesError()
    data class DatabaseError(val message: String): GetAttributesError()
    data class RequestTimeOut(val message: String): GetAttributesError()
    data class UnknownError(val message: String): GetAttributesError()
}
