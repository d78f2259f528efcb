package com.zalrotor.app.selling.data

import kotlinx.serialization.Serializable

/** A single point of a product time series. */
@Serializable
data class ProductTimeseriesPoint(
    val day: String,
    val label: String? = null,
    val value: Double,
)
