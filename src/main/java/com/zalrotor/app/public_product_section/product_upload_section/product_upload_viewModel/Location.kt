/*
 * Pairs a county with an area; as a data class, two locations with equal fields compare equal.
 */
package com.zalrotor.app.public_product_section.product_upload_section.product_upload_viewModel

data class Location(
    val county: String,
    val area: String
)
