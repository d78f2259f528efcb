package com.zalrotor.app.selling.data

import kotlinx.serialization.Serializable

/** The editable fields of a product. */
@Serializable
data class ProductUpdateData(
    val title: String,
    val description: String?,
    val price: Double,
    val availableQuantity: Int,
)
