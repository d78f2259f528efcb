/*
 * Declares a single operation for reporting that a product was shown.
 */
package com.zalrotor.app.selling.productMetrics

interface ImpressionTracker {
    fun trackImpression(productId: String)
}
