/*
 * One package's summary for a list; as a data class, equality compares all six fields.
 */
package com.zalrotor.app.advancedFeatures

data class PackageListItem(
    val id: String,
    val trackingNumber: String,
    val status: String,
    val destination: String,
    val estimatedDelivery: String,
    val isPendingPayment: Boolean
)
