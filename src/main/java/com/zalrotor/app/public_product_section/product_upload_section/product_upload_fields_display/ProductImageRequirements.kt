/*
 * Fixes the lowest and highest product image counts as compile-time constants.
 */
package com.zalrotor.app.public_product_section.product_upload_section.product_upload_fields_display

object ProductImageRequirements {
    const val MIN_IMAGES = 1
    const val MAX_IMAGES = 10
}
