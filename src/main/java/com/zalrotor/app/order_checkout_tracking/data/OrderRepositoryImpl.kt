/*
 * Provides order data through the OrderFilter interface, backed by the given Supabase client.
 * eventFlow loads all orders each time its upstream starts or an event arrives, and shares the
 * latest Result with collectors in applicationScope. The single-order, order-items and place-order
 * calls each run their remote call on Dispatchers.IO and return its Result as is.
 * extractErrorMessage turns raw error text into a short message by trying embedded JSON first,
 * then a fixed list of known messages, then plain trimming.
 */
package com.zalrotor.app.order_checkout_tracking.data

import com.zalrotor.app.order_checkout_tracking.checkout.UserAddress
import io.github.jan.supabase.SupabaseClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonPrimitive
import order.OrderOptions

class OrderRepositoryImpl(
    internal val supabase: SupabaseClient,
    private val applicationScope: CoroutineScope
) : OrderFilter {
    // Each emission triggers a reload of the shared flow below
    private val _events = MutableSharedFlow<Unit>()

    init {
        applicationScope.launch {
            _events.emit(Unit)
        }
    }

    /**
     * mapLatest cancels a load still running when a new event arrives, so only the newest result
     * is emitted. The upstream stays active for 5 seconds after the last subscriber leaves. replay
     * = 1 gives each new subscriber the latest Result without a new load. onStart makes every
     * upstream restart load once, even with no event.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    override val eventFlow = _events
        .onStart { emit(Unit) }
        .mapLatest { fetchAllOrdersRemote() }
        .shareIn(applicationScope, SharingStarted.WhileSubscribed(5000), replay = 1)

    /**
     * Like fetchOrder and placeOrder, this moves the remote call onto Dispatchers.IO so that a
     * caller on the main thread is not blocked.
     */
    override suspend fun fetchOrderItems(orderId: String): Result<List<OrderItemResource>> =
        withContext(Dispatchers.IO) {
            fetchOrderItemsRemote(orderId)
        }

    override suspend fun placeOrder(
        user_id: String,
        itemIds: List<CartItemResource>,
        paymentMethod: String,
        total: Double,
        pickup: String,
        shippingAddress: UserAddress,
        partialOrder: OrderOptions,
    ): Result<OrderTable> = withContext(Dispatchers.IO) {
        createOrderRemote(
            user_id,
            itemIds,
            paymentMethod,
            total,
            pickup,
            shippingAddress,
            partialOrder
        )
    }

    override suspend fun fetchOrder(orderId: String): Result<OrderTable> =
        withContext(Dispatchers.IO) {
            fetchOrderRemote(orderId)
        }

    companion object {
        /**
         * Extracts a readable error message from [text]: a 'message', 'error' or 'msg' field
         * of an embedded JSON object, a known message, or the cleaned text itself.
         */
        fun extractErrorMessage(text: String): String? {
            val trimmed = text.trim()
            if (trimmed.isBlank()) return null

            // 1. Try structured JSON parsing first (preferred)
            val jsonStart = trimmed.indexOf('{')
            val jsonEnd = trimmed.lastIndexOf('}')
            // The parsed span runs from the first '{' to the last '}'. For example, Error 400:
            // {"error":"bad"} yields "bad". Invalid JSON, or a field value that is not a
            // primitive, throws inside runCatching and gives null, so the next step runs.
            val parsed = if (jsonStart != -1 && jsonEnd > jsonStart) {
                runCatching {
                    val obj = Json.decodeFromString<JsonObject>(
                        trimmed.substring(jsonStart, jsonEnd + 1)
                    )
                    // Keys are tried in this order. A key whose value is JSON null is skipped.
                    listOf("message", "error", "msg").firstNotNullOfOrNull { key ->
                        obj[key]?.jsonPrimitive?.contentOrNull
                    }
                }.getOrNull()
            } else null

            if (!parsed.isNullOrBlank()) return parsed

            // 2. Known messages
            val knownMessages = listOf(
                "You cannot purchase your own product.",
                "Insufficient stock available.",
                "Product is out of stock.",
                "Product is no longer available."
            )
            // The match is case-insensitive and can be anywhere in the text, but the return value
            // has the list's own casing.
            knownMessages.firstOrNull { trimmed.contains(it, ignoreCase = true) }
                ?.let { return it }

            // 3. Fallback cleaning
            val cleaned = trimmed
                .substringAfter("message=")
                .substringAfter("\"message\":", trimmed)
                .trim()
                .trim('"', '\'', '{', '}', ' ')

            // Text that begins with io.ktor counts as having no readable message.
            return if (cleaned.isNotBlank() && !cleaned.startsWith("io.ktor", ignoreCase = true))
                cleaned else null
        }
    }

}
