/*
 * Bundles a product, its nullable seller and its list of name and value specifications into one
 * serializable value.
 */
package com.zalrotor.app.list_and_detail_screen.detail_screen.presentation.helperComposables

import com.zalrotor.app.authentication.model.ZalrotorUser
import com.zalrotor.app.database.data_classes.Product
import kotlinx.serialization.Serializable

@Serializable
data class ProductCoreDetailsDto(
    val product: Product,
    val seller: ZalrotorUser?,
    val specifications: List<SpecificationItem>
)
