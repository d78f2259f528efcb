/*
 * Holds a product's pricing, stock, delivery-provider and seller fields as a kotlinx.serialization
 * model whose snake_case keys are mapped by @SerialName.
 */
package com.zalrotor.app.list_and_detail_screen.detail_screen.presentation.helperComposables

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only availableQuantity has a default, so input without available_quantity decodes it as 1. The
 * nullable fields accept an explicit null, such as a missing price or deleted_at.
 */
@Serializable
data class ProductBasicDto(
    val id: String,
    val title: String,
    val price: Double?,
    @SerialName("wholesale_price") val wholesalePrice: Double?,
    val moq: Int?,
    @SerialName("is_shop_to_shop") val isShopToShop: Boolean,
    val condition: String?,
    @SerialName("is_negotiable") val isNegotiable: Boolean,
    @SerialName("universe_key") val universeKey: String,
    @SerialName("available_quantity") val availableQuantity: Int = 1,
    @SerialName("available_delivery_provider_keys")
    val availableDeliveryKeys: List<String>,

    @SerialName("seller_id") val sellerId: String,
    @SerialName("seller_account_id") val sellerAccountId: String?,
    val status: String,
    @SerialName("deleted_at") val deletedAt: String?,
    @SerialName("profile_image_url") val profileImageUrl: String?
)
