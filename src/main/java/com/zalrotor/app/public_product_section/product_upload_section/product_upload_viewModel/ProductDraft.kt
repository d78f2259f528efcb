/*
 * Holds an in-progress product listing as an immutable serializable value; every field has a
 * default, so an empty draft can be built and then changed through copy.
 */
package com.zalrotor.app.public_product_section.product_upload_section.product_upload_viewModel

import kotlinx.serialization.Serializable

/**
 * With all properties defaulted, decoding tolerates missing keys; a missing quantity, for example,
 * falls back to "1".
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
    val categoryId: Long? = null,
    val subcategoryId: Long? = null,
    val productTypeId: String? = null,

    val brandId: String? = null,
    val brandName: String? = null,
    val modelId: String? = null,
    val modelName: String? = null,

    val attributeValues: Map<String, String> = emptyMap(),

    val imageUriStrings: List<String> = emptyList(),

    val deliveryMethods: Map<String, Boolean> = emptyMap()
)
