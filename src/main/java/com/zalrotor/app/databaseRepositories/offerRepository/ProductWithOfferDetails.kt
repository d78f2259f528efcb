/*
 * Bundles a product, an offer and an offer type into one serializable record.
 */
package com.zalrotor.app.databaseRepositories.offerRepository

import com.zalrotor.app.database.data_classes.Offer
import com.zalrotor.app.database.data_classes.OfferType
import com.zalrotor.app.database.data_classes.Product
import kotlinx.serialization.Serializable

/**
 * All three property types need serializers of their own for this one to compile.
 */
@Serializable
data class ProductWithOfferDetails(
    val  product: Product,
    val offer: Offer,
    val offerType: OfferType
)
