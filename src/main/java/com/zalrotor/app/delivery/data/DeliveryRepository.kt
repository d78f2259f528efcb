package com.zalrotor.app.delivery.data

import com.zalrotor.app.delivery.model.SellerDeliveryArea
import com.zalrotor.app.order_and_checkout.DeliveryProvider

/**
 * The delivery repository that the DI graph hands out as a DeliveryMarker (DeliveryRepositoryImpl).
 * ListingViewmodel reads the delivery providers and the seller's delivery areas through it.
 */
interface DeliveryRepository : DeliveryMarker {
    /** Active delivery providers with the given keys (delivery_providers). */
    suspend fun getAvailableProviders(providerKeys: List<String>): Result<List<DeliveryProvider>>

    /** The seller's own delivery areas (get_my_delivery_areas). */
    suspend fun getMyDeliveryAreas(sellerAccountId: String): Result<List<SellerDeliveryArea>>

    /** Replaces the seller's delivery areas (save_my_delivery_areas). */
    suspend fun saveMyDeliveryAreas(sellerAccountId: String, areas: List<SellerDeliveryArea>): Result<Unit>
}
