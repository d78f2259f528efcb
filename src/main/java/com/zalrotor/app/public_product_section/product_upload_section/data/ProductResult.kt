/*
 * Wraps an outcome: either a payload D or an error E bound to the package's Error type.
 */
package com.zalrotor.app.public_product_section.product_upload_section.data

sealed interface ProductResult<D, E: com.zalrotor.app.public_product_section.product_upload_section.data.Error> {
    data class Success<D, E: com.zalrotor.app.public_product_section.product_upload_section.data.Error>(val data: D): ProductResult<D, E>
    /**
     * This nested Error shadows the package type, so the bounds name the package type by its full
     * path.
     */
    data class Error<D, E: com.zalrotor.app.public_product_section.product_upload_section.data.Error>(val error: E): ProductResult<D, E>
}
