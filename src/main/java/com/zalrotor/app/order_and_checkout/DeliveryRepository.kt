package com.zalrotor.app.order_and_checkout

/**
 * Implementations report failures as Result values instead of throwing, so callers check success
 * before using the value.
 */
interface DeliveryRepository {
    /**
     * Fetches active delivery providers from the backend by their keys.
     */
    suspend fun getAvailableProviders(providerKeys: List<String>): Result<List<DeliveryProvider>>

    /**
     * Calls the get_delivery_fee RPC function in the backend.
     * @param originArea The area the delivery starts from.
     * @param destinationArea The area the delivery goes to.
     */
    suspend fun getDeliveryFee(originArea: String, destinationArea: String): Result<Double>
}
