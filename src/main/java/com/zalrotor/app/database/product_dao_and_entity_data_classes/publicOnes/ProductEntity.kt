/*
 * Holds one product listing as an immutable data class whose generated equals, hashCode and copy
 * cover every constructor field. Only id and title must be passed; the rest default, such as both
 * verification statuses to "pending", deliveryMethod to "Collection/Meetup" and availableQuantity
 * to 1.
 */
package com.zalrotor.app.database.product_dao_and_entity_data_classes.publicOnes

/**
 * universeKey is nullable but defaults to "public", so it is null only when a caller passes null
 * explicitly.
 */
data class ProductEntity(
    val id: String,

    val title: String,

    val universeKey: String? = "public",

    val specializationId: String? = null,

    val description: String = "",
    val price: Double = 0.0,
    val productTypeId: String? = null,
    val createdAt: String? = null,
    val sellerId: String? = null,
    val aiVerificationStatus: String = "pending",
    val humanVerificationStatus: String = "pending",
    val isZalrotorDelivery: Boolean = false,
    val condition: String? = null,
    val sellerPaysZalrotorDelivery: Boolean = false,
    val isLockedForZalrotorDelivery: Boolean = false,
    val deliveryMethod: String = "Collection/Meetup",
    val orderId: String? = null,
    val availableQuantity: Int = 1,
    val county: String? = null,
    val area: String? = null,
    val profileImageId: String? = null,
    val isNegotiable: Boolean = false,
    val categoryId: Long? = null,
    val subcategoryId: Long? = null,
    val isShopToShop: Boolean = false,
    val isOffer: Boolean = false,
    val wholesalePrice: Double? = null,
    val minimumOrderQuantity: Int? = null,
    val brandId: String? = null,
    val modelId: String? = null,
    val rating: Double? = null
)
