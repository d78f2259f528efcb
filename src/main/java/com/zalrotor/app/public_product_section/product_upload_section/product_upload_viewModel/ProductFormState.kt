/*
 * Represents form status as Initial, Valid or Invalid, where Invalid carries string errors keyed
 * by string; being sealed, a when over it can cover all three.
 */
package com.zalrotor.app.public_product_section.product_upload_section.product_upload_viewModel

sealed  class ProductFormState {
    data object Initial : ProductFormState()
    data object Valid : ProductFormState()
    data class Invalid(val errors: Map<String, String>) : ProductFormState()
}
