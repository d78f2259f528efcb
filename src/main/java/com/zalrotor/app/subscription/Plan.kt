package com.zalrotor.app.subscription

/**
 * A plan has a single price or a list of price options; subPlans defaults to null, so readers must
 * handle null and empty.
 */
data class Plan(
    val title: String,
    val price: Any? = null,
    val priceOptions: List<PriceOption>? = null,
    val features: List<String>,
    val subPlans: List<Tier>? = null
)
