/*
 * Pairs a delivery provider with a nullable fee; isLoading defaults to true.
 */
package com.zalrotor.app.order_and_checkout

data class DeliveryOption(
    val provider: DeliveryProvider,
    val fee: Double?,
    val isLoading: Boolean = true
)
