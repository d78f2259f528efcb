/*
 * Bundles a product, its seller (which may be absent) and its specification list into one
 * serializable value for product display.
 */
package com.zalrotor.app.public_product_section.public_product_display.presentation.helperComposables

import com.zalrotor.app.authentication.model.ZalrotorUser
import com.zalrotor.app.database.data_classes.Product
import kotlinx.serialization.Serializable

@Serializable
data class ProductCoreDetailsDto(
    val product: Product,
    val seller: ZalrotorUser?,
    val specifications: List<SpecificationItem>
)
