/*
 * Holds one product listing's fields for kotlinx.serialization, mapping snake_case keys through
 * SerialName and other keys by property name.
 */
package com.zalrotor.app.databaseRepositories

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Properties without defaults, nullable ones included, must be present when decoding unless the
 * Json configuration relaxes this; an absent available_quantity becomes 1, and absent delivery
 * keys become a list holding only pickup_point.
 */
@Serializable
data class ProductSummary(
    val id: String,
    val title: String,
    val price: Double?,
    val condition: String?,

    @SerialName("wholesale_price")
    val wholesalePrice: Double?,
    val moq: Int?,
    @SerialName("is_shop_to_shop")
    val isShopToShop: Boolean,
    val profileImageUrl: String?,
    @SerialName("subcategory_id")
    val subcategoryId: Int?,
    @SerialName("category_id")
    val categoryId: Long?,
    val description: String?,
    val county: String?,
    val area: String?,
    @SerialName("is_offer")
    val isOffer: Boolean,
    @SerialName("universe_key")
    val universeKey: String,
    @SerialName("seller_id")
    val sellerId: String,

    @SerialName("available_quantity")
    val availableQuantity: Int = 1,

    @SerialName("available_delivery_provider_keys")
    val availableDeliveryProviderKeys: List<String> = listOf("pickup_point")
)
