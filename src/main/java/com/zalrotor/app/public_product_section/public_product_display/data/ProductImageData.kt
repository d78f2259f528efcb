package com.zalrotor.app.public_product_section.public_product_display.data

/**
 * The product's images from the product_images table: the profile picture and the others in
 * upload order.
 */
data class ProductImageData(
    val mainImageUrl: String?,
    val additionalImageUrls: List<String>
)
