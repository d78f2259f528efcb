/*
 * Serves a buyer's orders from Supabase. Order history comes from an RPC and is exposed as one
 * shared stream, which fetches again whenever the orders table changes or a refresh is requested.
 * Orders are created through an Edge Function, and delivery is confirmed through a second RPC.
 * Each value from refreshTrigger restarts the inner flow through flatMapLatest, closing the old
 * realtime channel and opening a new one. The stream lives in applicationScope, stops five seconds
 * after its last collector leaves, and replays its latest value to new collectors.
 */
package com.zalrotor.app.order_and_checkout

import android.util.Log
import com.zalrotor.app.utility_and_data.DataStream
import io.github.jan.supabase.SupabaseClient
import io.github.jan.supabase.functions.functions
import io.github.jan.supabase.postgrest.postgrest
import io.github.jan.supabase.postgrest.rpc
import io.github.jan.supabase.realtime.PostgresAction
import io.github.jan.supabase.realtime.channel
import io.github.jan.supabase.realtime.postgresChangeFlow
import io.github.jan.supabase.realtime.realtime
import io.ktor.client.call.body
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@Singleton
class OrderRepositoryImpl @Inject constructor(
    private val supabase: SupabaseClient,
    private val applicationScope: CoroutineScope
) : OrderRepository {

    private val TAG = "OrderRepository"
    /**
     * Replay of one keeps the last trigger, so a collector that starts later still receives one.
     */
    private val refreshTrigger = MutableSharedFlow<Unit>(replay = 1)

    init {
        applicationScope.launch {
            refreshTrigger.emit(Unit)
        }
    }

    private val orderHistorySharedFlow: Flow<DataStream<List<BuyerOrderSummary>>> =
        refreshTrigger
            .onStart { emit(Unit) }
            .flatMapLatest {
                // Every change on the orders table triggers a re-fetch of the history.
                callbackFlow {
                    // A fresh channel is made on every trigger, because flatMapLatest cancels the
                    // previous callbackFlow, and its awaitClose removes the old channel.
                    val channel =
                        supabase.realtime.channel("public:orders")
                    val changeFlow = channel.postgresChangeFlow<PostgresAction>(schema = "public") {
                        table = "orders"
                    }
                    // Each table change of any action type becomes one Unit signal; trySend drops
                    // a signal rather than suspending when the buffer is full.
                    val collectorJob = launch {
                        changeFlow.collect {
                            trySend(Unit)
                        }
                    }
                    // The call does not wait for the subscription, so awaitClose is reached at
                    // once; changes made before the subscription completes are not seen.
                    channel.subscribe(blockUntilSubscribed = false)
                    // Runs when a new trigger arrives or sharing stops. The block cannot suspend,
                    // so the suspending removeChannel is launched in applicationScope.
                    awaitClose {
                        applicationScope.launch {
                            supabase.realtime.removeChannel(channel)
                        }
                        collectorJob.cancel()
                    }
                }.onStart { emit(Unit) }
                    .map {
                        // Every signal leads to a full re-fetch. An exception becomes
                        // DataStream.Error instead of ending the flow, so the channel keeps
                        // listening and a later change can still produce Success.
                        try {
                            val result = supabase.postgrest.rpc(
                                "get_buyer_order_history"
                            ) {
                                schema = "zalrotor_api"
                            }

                            val allOrders = result.decodeList<BuyerOrderSummary>()
                            // The first out_for_delivery order is looked up only for the log
                            // below; the emitted list is not filtered.
                            val orderToInspect = allOrders.find { it.orderStatus == "out_for_delivery" }

                            Log.d("OTP_TRACE", "DECODED DATA - OTP present for 'out_for_delivery' order: ${orderToInspect?.deliveryOtp != null}")

                            DataStream.Success(allOrders)
                        } catch (e: Exception) {
                            Log.e(TAG, "Error fetching order history", e)
                            DataStream.Error(e)
                        }
                    }.onStart { emit(DataStream.Loading) }
            }.shareIn(
                scope = applicationScope,
                started = SharingStarted.WhileSubscribed(5000),
                replay = 1
            )

    /** Fetches the history again, under the current session, for every collector of the stream. */
    fun refresh() {
        // The new trigger restarts the inner flow, so collectors see Loading and then the fresh
        // list.
        refreshTrigger.tryEmit(Unit)
    }

    override fun getOrderHistoryStream(): Flow<DataStream<List<BuyerOrderSummary>>> {
        return orderHistorySharedFlow
    }

    override suspend fun createOrder(
        sellerId: String,
        items: List<OrderItemRequest>,
        deliveryProviderKey: String,
        deliveryFee: Double,
        paymentMethod: String,
        shippingAddress: UserAddress,
        paymentIntent: PaymentIntent
    ): Result<String> = withContext(Dispatchers.IO) {
        try {
            // The enum travels by its name string.
            val requestBody = CreateOrderBody(
                sellerId = sellerId,
                items = items,
                deliveryProviderKey = deliveryProviderKey,
                deliveryFee = deliveryFee,
                paymentMethod = paymentMethod,
                shippingAddress = shippingAddress,
                paymentIntent = paymentIntent.name
            )

            val response = supabase.functions.invoke(
                function = "create-order",
                body = requestBody
            )

            // A decoding failure lands in the catch as well, so callers only ever get a Result.
            val responseData = response.body<CreateOrderResponse>()

            Result.success(responseData.orderId)

        } catch (e: Exception) {
            Log.e(TAG, "Failed to create order via Edge Function", e)
            Result.failure(e)
        }
    }

    override suspend fun confirmDelivery(orderId: String): Result<Unit>
            = withContext(Dispatchers.IO) {
        try {
            // The RPC's return value is ignored; success means only that the call did not throw.
            supabase.postgrest.rpc(
                function = "confirm_order_delivery",
                parameters = ConfirmDeliveryParams(orderId)
            )
            Result.success(Unit)
        } catch (e: Exception) {
            Log.e(TAG, "Failed to confirm delivery for order $orderId", e)
            Result.failure(e)
        }
    }
}
