/*
 * Sealed GetModelsError allows exactly four data-class cases, each holding a message, letting a
 * when over them skip else.
 */
package com.zalrotor.app.public_product_section.product_upload_section.data

sealed class GetModelsError: Error {
    data class NetworkError(val message: String): GetModelsError()
    data class DatabaseError(val message: String): GetModelsError()
    data class RequestTimeOut(val message: String): GetModelsError()
    data class UnknownError(val message: String): GetModelsError()

}
