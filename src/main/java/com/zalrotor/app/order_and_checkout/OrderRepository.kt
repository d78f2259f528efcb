/*
 * Declares the order operations: placing an order, streaming the buyer's order summaries and
 * confirming delivery, with suspend calls reporting failure through Result.
 */
package com.zalrotor.app.order_and_checkout

import com.zalrotor.app.utility_and_data.DataStream
import kotlinx.coroutines.flow.Flow

interface OrderRepository {
    /**
     * One call covers a single seller's items, sharing one delivery provider, fee, payment method
     * and address across the whole order.
     */
    suspend fun createOrder(
        sellerId: String,
        items: List<OrderItemRequest>,
        deliveryProviderKey: String,
        deliveryFee: Double,
        paymentMethod: String,
        shippingAddress: UserAddress,
        paymentIntent: PaymentIntent
    ): Result<String>

    // The Order History Stream
    fun getOrderHistoryStream(): Flow<DataStream<List<BuyerOrderSummary>>>

    // The Delivery Confirmation Command
    suspend fun confirmDelivery(orderId: String): Result<Unit>
}
