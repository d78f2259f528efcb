package com.zalrotor.app.subscription

/** A step up within a plan, with its own price options and the features it adds. */
data class Tier(
    val title: String,
    val priceOptions: List<PriceOption>,
    val features: List<String>
)
