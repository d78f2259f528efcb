/*
 * Carries field-id-to-message errors plus the earliest failing field in form order.
 */
package com.zalrotor.app.public_product_section.product_upload_section.useCases

data class ValidationResult(
    val errors: Map<String, String>,
    val firstErrorFieldId: String?
)
