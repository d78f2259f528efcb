package com.zalrotor.app.subscription

/**
 * tiers defaults to null, so readers must handle null and empty.
 */
data class Plan(
    val name: String,
    val price: Any,
    val features: List<String>,
    val tiers: List<Tier>? = null
)
