/*
 * Holds one product specification as a name and value pair, serializable with
 * kotlinx.serialization.
 */
package com.zalrotor.app.public_product_section.public_product_display.presentation.helperComposables

import kotlinx.serialization.Serializable

@Serializable
data class SpecificationItem(
    val name: String,
    val value: String
)
