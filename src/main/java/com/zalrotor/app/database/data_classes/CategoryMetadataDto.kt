package com.zalrotor.app.database.data_classes

import kotlinx.serialization.Serializable

/**
 * Data Transfer Object for category metadata
 */
@Serializable
data class CategoryMetadataDto(
    val conditions: List<String>,
    val pricingRules: PricingRules? = null
)
