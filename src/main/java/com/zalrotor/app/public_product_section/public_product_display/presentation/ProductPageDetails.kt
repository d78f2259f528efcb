package com.zalrotor.app.public_product_section.public_product_display.presentation

import com.zalrotor.app.authentication.model.ZalrotorUser
import com.zalrotor.app.database.data_classes.Product
import com.zalrotor.app.public_product_section.public_product_display.data.ProductImageData
import com.zalrotor.app.public_product_section.public_product_display.presentation.helperComposables.SpecificationItem

/**
 * The product page: core details from get_product_core_details, and images, null until loaded or
 * when their fetch failed.
 */
data class ProductPageDetails(
    val product: Product,
    val seller: ZalrotorUser?,
    val specifications: List<SpecificationItem>,
    val images: ProductImageData?
)
