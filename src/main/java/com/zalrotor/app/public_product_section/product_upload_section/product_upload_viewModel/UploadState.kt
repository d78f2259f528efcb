/*
 * Serializable upload states: idle, loading, success carrying a Product, or error with an optional
 * message.
 */
package com.zalrotor.app.public_product_section.product_upload_section.product_upload_viewModel

import com.zalrotor.app.database.data_classes.Product
import kotlinx.serialization.Serializable

@Serializable
sealed class UploadState {
    data object Idle : UploadState()
    data object Loading : UploadState()
    /**
     * Despite its name, productId holds a whole Product.
     */
    data class Success(val productId: Product) : UploadState()
    data class Error(val message: String?) : UploadState() // Message can be null
}
