/*
 * One step in a shipment's history; the timestamp is kept as an unparsed String.
 */
package com.zalrotor.app.advancedFeatures

data class TrackingUpdate(
    val id: Int,
    val status: String,
    val location: String,
    val timestamp: String,
    val description: String,
    val isCompleted: Boolean
)
