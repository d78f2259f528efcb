package com.zalrotor.app.public_product_section.public_product_display.presentation

/**
 * State of one product page as the repository emits it: Loading, then Success (first without
 * images, then with them) or Error with a message for the user.
 */
sealed class ProductPageUiState {
    data object Loading : ProductPageUiState()
    data class Success(val details: ProductPageDetails) : ProductPageUiState()
    data class Error(val message: String) : ProductPageUiState()
}
