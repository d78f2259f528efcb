/*
 * Models one product listing that kotlinx.serialization converts to and from JSON, mapping the
 * snake_case keys to camelCase properties; properties with defaults fill in when their keys are
 * absent.
 */
package com.zalrotor.app.database.data_classes

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Under default Json settings, id, sellerId, title, price, county, area, categoryId, condition and
 * profileImageUrl have no default, so decoding fails if any of their keys is missing, even the
 * nullable ones. Values equal to their defaults are left out when encoding. wholesalePrice, moq
 * and isShopToShop have no SerialName, so their JSON keys stay camelCase.
 */
@Serializable
data class Product(
    val id: String,
    @SerialName("seller_id")
    val sellerId: String,
    @SerialName("universe_key")
    val universeKey: String = "public",
    @SerialName("specialization_id")
    val specializationId: Long? = null,
    val title: String,
    val description: String? = null,
    val price: Double?,
    @SerialName("available_quantity")
    val availableQuantity: Int = 1,
    val county: String?,
    val area: String?,
    @SerialName("category_id")
    val categoryId: Long,
    @SerialName("subcategory_id")
    val subcategoryId: Long? = null,
    @SerialName("product_type_id")
    val productTypeId: String? = null,
    @SerialName("brand_id")
    val brandId: String? = null,
    @SerialName("model_id")
    val modelId: String? = null,
    val condition: String?,
    @SerialName("is_negotiable")
    val isNegotiable: Boolean = false,
    @SerialName("profileImageUrl")
    val profileImageUrl: String?,
    @SerialName("available_delivery_provider_keys")
    val availableDeliveryKeys: List<String> = listOf("pickup_point"),
    @SerialName("seller_delivery_fee")
    val sellerDeliveryFee: Double? = null,
    @SerialName("seller_accepts_cod")
    val sellerAcceptsCod: Boolean = false,
    @SerialName("seller_accepts_upfront")
    val sellerAcceptsUpfront: Boolean = true,
    @SerialName("times_seen")
    val timesSeen: Long? = 0,
    @SerialName("phone_views")
    val phoneViews: Long? = 0,
    @SerialName("orders_count")
    val ordersCount: Int? = 0,
    @SerialName("created_at")
    val createdAt: String? = null,
    @SerialName("sellerCoverPhotoUrl")
    val sellerCoverPhotoUrl: String? = null,
    val status: String = "active",
    @SerialName("seller_account_id")
    val sellerAccountId: String? = null,
    val wholesalePrice: Double? = null,
    val moq: Int? = null,
    val isShopToShop: Boolean = false,
    @SerialName("is_gated") val isGated: Boolean = false
)
