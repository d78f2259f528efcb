package com.zalrotor.app.public_product_section.public_product_display.data

import com.zalrotor.app.public_product_section.public_product_display.presentation.ProductPageUiState

import kotlinx.coroutines.flow.Flow

/**
 * Product page data for the detail screen; [ViewItemRepositoryImpl] is the Supabase implementation.
 */
interface ViewItemRepository {
    fun getProductPageDetails(productId: String): Flow<ProductPageUiState>
}
