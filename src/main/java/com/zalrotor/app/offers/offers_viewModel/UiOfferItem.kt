/*
 * Holds one offer's display values as an immutable value-compared data class.
 */
package com.zalrotor.app.offers.offers_viewModel

/**
 * Only discountPercentage may be null.
 */
data class UiOfferItem(
    val id: String,
    val title: String,
    val description : String,
    val offerTypeName: String,
    val endDate: String,
    val discountPercentage: Double?,
    val imageUrl: String,
    val productPrice: Double
)
