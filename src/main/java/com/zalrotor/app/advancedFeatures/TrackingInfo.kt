/*
 * One shipment's full record, nesting its DeliveryInstructions and TrackingUpdate list; no field
 * here accepts null.
 */
package com.zalrotor.app.advancedFeatures

data class TrackingInfo(
    val trackingNumber: String,
    val carrier: String,
    val status: String,
    val estimatedDelivery: String,
    val origin: String,
    val destination: String,
    val deliveryInstructions: DeliveryInstructions,
    val updates: List<TrackingUpdate>
)
