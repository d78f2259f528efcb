/*
 * Holds a product listing draft as one immutable value. Price, fee and quantity fields are kept as
 * raw strings rather than parsed numbers, and images are kept as URI strings so that the whole
 * draft can be encoded.
 */
package com.zalrotor.app.listing_screen.listing_screen

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so ProductDraft() builds an empty draft, and properties missing
 * from encoded input take their defaults when decoded. Both quantity fields start at "1", and both
 * seller delivery payment flags start true.
 */
@Serializable
data class ProductDraft(
    val title: String = "",
    val price: String = "",
    val description: String = "",
    val condition: String = "",
    val availableQuantity: String = "1",
    val isNegotiable: Boolean = false,
    val userArea: String? = null,
    val userCounty: String? = null,
    val universeKey: String = "public",
    val specializationId: Long? = null,
    val sellerAccountId: String? = null,
    val categoryId: Long? = null,
    val subcategoryId: Long? = null,
    val productTypeId: String? = null,
    val brandId: String? = null,
    val modelId: String? = null,
    val customBrandName: String = "",
    val customModelName: String = "",
    val attributeValues: Map<String, String> = emptyMap(),
    val imageUriStrings: List<String> = emptyList(),
    val deliveryMethods: Map<String, Boolean> = emptyMap(),
    val sellerDeliveryFee: String = "",
    val sellerDeliveryAcceptsCod: Boolean = true,
    val sellerDeliveryAcceptsUpfront: Boolean = true,
    val isShopToShop: Boolean = false,
    val wholesalePrice: String = "",
    val minimumOrderQuantity: String = "1",
)
