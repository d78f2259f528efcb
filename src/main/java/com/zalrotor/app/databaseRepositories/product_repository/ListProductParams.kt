/*
 * Defines the arguments for listing a product as one serializable value, with each property
 * written to JSON under a "p_"-prefixed name. Delivery keys, images and attributes are passed as
 * raw JsonElement trees, so their inner shape is left to the caller.
 */
package com.zalrotor.app.databaseRepositories.product_repository

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * Under kotlinx.serialization's default settings, a property equal to its default is not encoded.
 * For example, moq = 1, isShopToShop = false or a null embedding are left out of the JSON, while
 * nullable fields without defaults, such as county, are written as null.
 */
@Serializable
data class ListProductParams(
    @SerialName("p_title") val title: String,
    @SerialName("p_description") val description: String?,
    @SerialName("p_price") val price: Double,
    @SerialName("p_category_id") val categoryId: Long,
    @SerialName("p_available_quantity") val availableQuantity: Int,
    @SerialName("p_county") val county: String?,
    @SerialName("p_area") val area: String?,
    @SerialName("p_is_negotiable") val isNegotiable: Boolean,
    @SerialName("p_delivery_keys") val deliveryKeys: JsonElement,
    @SerialName("p_images") val images: JsonElement,
    @SerialName("p_attributes") val attributes: JsonElement,
    @SerialName("p_subcategory_id") val subcategoryId: Long?,
    @SerialName("p_condition") val condition: String?,
    @SerialName("p_brand_id") val brandId: String?,
    @SerialName("p_model_id") val modelId: String?,
    @SerialName("p_product_type_id") val productTypeId: String?,
    @SerialName("p_universe_key") val universeKey: String,
    @SerialName("p_specialization_id") val specializationId: Long?,
    @SerialName("p_seller_delivery_fee") val sellerDeliveryFee: Double?,
    @SerialName("p_seller_accepts_cod") val sellerAcceptsCod: Boolean,
    @SerialName("p_seller_accepts_upfront") val sellerAcceptsUpfront: Boolean,
    @SerialName("p_description_embedding") val descriptionEmbedding: List<Double>? = null,
    @SerialName("p_seller_account_id") val sellerAccountId: String? = null,
    @SerialName("p_is_shop_to_shop") val isShopToShop: Boolean = false,
    @SerialName("p_wholesale_price") val wholesalePrice: Double? = null,
    @SerialName("p_moq") val moq: Int? = 1
)
