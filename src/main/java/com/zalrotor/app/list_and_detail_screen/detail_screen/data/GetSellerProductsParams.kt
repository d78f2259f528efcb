/*
 * Holds a seller id, a product id to exclude and a result limit as serializable arguments.
 */
package com.zalrotor.app.list_and_detail_screen.detail_screen.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every key carries a p_ prefix, and limit is 6 unless the constructor is given another value.
 */
@Serializable
data class GetSellerProductsParams(
    @SerialName("p_seller_id")
    val sellerId: String,

    @SerialName("p_exclude_product_id")
    val excludeProductId: String,

    @SerialName("p_limit")
    val limit: Int = 6
)
