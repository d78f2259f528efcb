/*
 * Holds one similar-product entry decoded from JSON whose snake_case keys are mapped onto Kotlin
 * property names.
 */
package com.zalrotor.app.list_and_detail_screen.detail_screen.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only isShopToShop and availableDeliveryProviderKeys have defaults, so JSON lacking those keys
 * decodes them as false and an empty list.
 */
@Serializable
data class SimilarProduct(
    val id: String,
    val title: String,
    val price: Double?,
    @SerialName("profile_image_id") val profileImageUrl: String?,
    val area: String?,
    val county: String?,
    @SerialName("seller_name") val sellerName: String,
    val condition: String?,
    @SerialName("universe_key") val universeKey: String,
    @SerialName("is_shop_to_shop") val isShopToShop: Boolean = false,
    @SerialName("available_delivery_provider_keys") val availableDeliveryProviderKeys: List<String> = emptyList()
)
