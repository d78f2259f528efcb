/*
 * Serializable product record holding brand and model names, battery model, image URLs, market
 * price and an optional match score, with specs kept as an untyped JSON object.
 */
package com.zalrotor.app.databaseRepositories.product_repository

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/**
 * With default decoding settings, only modelNumber and matchScore may be missing from the input;
 * the other nullable fields still need their key, though it may hold null.
 */
@Serializable
data class ObteTecItem(
    val id: String,
    @SerialName("brand_name") val brandName: String,
    @SerialName("model_name") val modelName: String,
    @SerialName("model_number") val modelNumber: String? = null,
    @SerialName("battery_model") val batteryModel: String?,
    val specs: JsonObject,
    @SerialName("device_image_url") val deviceImageUrl: String?,
    @SerialName("battery_image_url") val batteryImageUrl: String?,
    @SerialName("estimated_market_price") val marketPrice: Double?,
    @SerialName("match_score") val matchScore: Float? = null
)
