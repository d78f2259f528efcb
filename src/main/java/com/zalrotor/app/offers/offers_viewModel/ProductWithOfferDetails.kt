/*
 * Flattens one product and its offer into a single row, with nullable image id, offer description
 * and discount.
 */
package com.zalrotor.app.offers.offers_viewModel

data class ProductWithOfferDetails(
    val productId: String,
    val productTitle: String,
    val productPrice: Double,
    val profileImageId: String?,
    val offerId: String,
    val offerTitle: String,
    val offerDescription: String?,
    val offerEndDate: String,
    val discountPercentage: Double?,
    val offerTypeName: String
)
