package com.zalrotor.app.public_product_section.public_product_display.presentation

/**
 * One-shot results of the product page's cart actions, with the message to show.
 */
sealed class CartEvent {
    data class AddToCartSuccess(val message: String) : CartEvent()
    data class AddToCartError(val message: String) : CartEvent()
}
