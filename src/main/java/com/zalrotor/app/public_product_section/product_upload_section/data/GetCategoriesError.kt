/*
 * Four data-class cases close this sealed Error subtype, each carrying only a message, so a when
 * over it needs no else.
 */
package com.zalrotor.app.public_product_section.product_upload_section.data

sealed class GetCategoriesError: Error {
    data class NetworkError(val message: String): GetCategoriesError()
    data class DatabaseError(val message: String): GetCategoriesError()
    data class RequestTimeOut(val message: String): GetCategoriesError()
    data class UnknownError(val message: String): GetCategoriesError()
}
