/*
 * Holds seller KPI series for kotlinx.serialization decoding, with one list of doubles per metric
 * plus a labels list.
 */
package com.zalrotor.app.selling.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Keys missing from the input decode to empty lists through these defaults.
 */
@Serializable
data class SellerKpisResponse(
    val labels: List<String> = emptyList(),
    @SerialName("times_seen") val timesSeen: List<Double> = emptyList(),
    @SerialName("phone_views") val phoneViews: List<Double> = emptyList(),
    val visitors: List<Double> = emptyList(),
    val orders: List<Double> = emptyList(),
    val revenue: List<Double> = emptyList(),
)
