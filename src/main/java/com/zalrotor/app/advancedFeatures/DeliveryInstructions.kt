/*
 * Holds where and when to deliver; only the two contacts and the special instructions may be null.
 */
package com.zalrotor.app.advancedFeatures

data class DeliveryInstructions(
    val buildingName: String,
    val nearestLandmark: String,
    val estateLocation: String,
    val securityContact: String?,
    val alternativeContact: String?,
    val preferredTime: String,
    val specialInstructions: String?
)
