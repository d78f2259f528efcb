/*
 * Holds one package status update from an admin, with an optional transaction id.
 */
package com.zalrotor.app.advancedFeatures

data class AdminPackageUpdate(
    val trackingNumber: String,
    val newStatus: String,
    val location: String,
    val description: String,
    val mpesaTransactionId: String? = null
)
