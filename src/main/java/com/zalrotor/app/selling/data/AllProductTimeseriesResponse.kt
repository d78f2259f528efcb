package com.zalrotor.app.selling.data

import kotlinx.serialization.Serializable

/** Timeseries points per metric; each list is null when absent. */
@Serializable
data class AllProductTimeseriesResponse(
    val timesSeen: List<ProductTimeseriesPoint>? = null,
    val phoneView: List<ProductTimeseriesPoint>? = null,
    val visitors: List<ProductTimeseriesPoint>? = null,
    val orders: List<ProductTimeseriesPoint>? = null,
    val revenue: List<ProductTimeseriesPoint>? = null,
)
