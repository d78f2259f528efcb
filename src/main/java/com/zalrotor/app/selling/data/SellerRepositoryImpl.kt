/*
 * Reads and updates one seller's data through a Supabase client: table selects, Postgres RPC
 * calls, one edge function, and image upload handed to ImageUploader. Every method switches to the
 * injected IO dispatcher and wraps its work in a Result, so network and decoding exceptions come
 * back as failures instead of being thrown to the caller. RPC arguments are built either as inline
 * JSON objects or from the nested @Serializable classes, whose serial names become the argument
 * keys. Delivery needs two calls in order: sendDeliveryNotification produces the delivery code,
 * and confirmDelivery later submits it back for the order.
 */
package com.zalrotor.app.selling.data

import javax.inject.Inject

import android.net.Uri
import com.zalrotor.app.databaseRepositories.product_repository.DispatcherProvider
import io.github.jan.supabase.SupabaseClient
import io.github.jan.supabase.functions.functions
import io.github.jan.supabase.postgrest.from
import io.github.jan.supabase.postgrest.postgrest
import io.github.jan.supabase.postgrest.rpc
import kotlinx.coroutines.withContext
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.decodeFromJsonElement
import app.upload.ImageUploader

class SellerRepositoryImpl @Inject constructor(
    private val supabase: SupabaseClient,
    private val imageUploader: ImageUploader,
    dispatchers: DispatcherProvider,
) : SellerRepository {

    /**
     * Every method runs its network work inside withContext on this dispatcher, so callers may
     * invoke them from any coroutine context.
     */
    private val ioDispatcher = dispatchers.io

    /**
     * Argument object for get_sales_report; the serial names, not the Kotlin property names, are
     * the keys sent, so renaming a property is harmless but changing a serial name changes the
     * request.
     */
    @Serializable
    data class AllProductTimeseriesParams(
        @SerialName("p_product_id") val pProductId: String,
        @SerialName("p_periods") val pPeriods: Int,
        @SerialName("p_unit") val pUnit: String,
    )

    /**
     * Argument object for confirm_delivery, pairing the order id with the code the buyer received.
     */
    @Serializable
    data class ConfirmDeliveryParams(
        @SerialName("p_order_id") val pOrderId: String,
        @SerialName("p_delivery_otp") val pDeliveryOtp: String,
    )

    /**
     * Body for the send-delivery-notification function; its keys are camelCase, unlike the
     * p_-prefixed RPC arguments.
     */
    @Serializable
    data class SendDeliveryNotificationBody(
        @SerialName("buyerEmail") val buyerEmail: String,
        @SerialName("deliveryOtp") val deliveryOtp: String,
        @SerialName("productName") val productName: String,
        @SerialName("orderId") val orderId: String,
    )

    /**
     * Filters by id and decodes at most one row; a seller with no row yields success(null), not a
     * failure.
     */
    override suspend fun fetchSellerProfile(sellerId: String): Result<SellerProfileDto?> =
        withContext(ioDispatcher) { runCatching { supabase.from("zalrotor_sellers").select { filter { eq("id", sellerId) } }.decodeSingleOrNull<SellerProfileDto>() } }

    override suspend fun fetchSellerProducts(sellerId: String): Result<List<ProductDto>> =
        withContext(ioDispatcher) { runCatching { supabase.from("zalrotor_products").select { filter { eq("seller_id", sellerId) } }.decodeList<ProductDto>() } }

    /**
     * The seller id is wrapped as a JSON string primitive under p_seller_id, the pattern the
     * following single-argument RPC calls repeat.
     */
    override suspend fun fetchSellerOrders(sellerId: String): Result<List<OrderDto>> =
        withContext(ioDispatcher) { runCatching { supabase.postgrest.rpc("get_seller_orders", buildJsonObject { put("p_seller_id", JsonPrimitive(sellerId)) }).decodeList<OrderDto>() } }

    override suspend fun fetchSellerOrdersByStatus(sellerId: String, status: String): Result<List<OrderDto>> =
        withContext(ioDispatcher) { runCatching { supabase.postgrest.rpc("get_seller_orders_by_status", buildJsonObject { put("p_seller_id", JsonPrimitive(sellerId)); put("p_status", JsonPrimitive(status)) }).decodeList<OrderDto>() } }

    /**
     * page is sent as a JSON number and statusFilter as a string, both passed through unchanged;
     * this method does no paging arithmetic of its own.
     */
    override suspend fun fetchPagedOrders(sellerId: String, page: Int, statusFilter: String): Result<List<OrderDto>> =
        withContext(ioDispatcher) { runCatching { supabase.postgrest.rpc("get_seller_orders_paged", buildJsonObject { put("p_seller_id", JsonPrimitive(sellerId)); put("p_page", JsonPrimitive(page)); put("p_status_filter", JsonPrimitive(statusFilter)) }).decodeList<OrderDto>() } }

    /**
     * The date bounds are passed as raw strings without parsing, so their format must already
     * match what the RPC accepts.
     */
    override suspend fun fetchSellerSales(sellerId: String, dateFrom: String, dateTo: String): Result<List<SaleDto>> =
        withContext(ioDispatcher) { runCatching { supabase.postgrest.rpc("get_seller_sales", buildJsonObject { put("p_seller_id", JsonPrimitive(sellerId)); put("p_from", JsonPrimitive(dateFrom)); put("p_to", JsonPrimitive(dateTo)) }).decodeList<SaleDto>() } }

    /**
     * Uses the serializable parameter class instead of buildJsonObject; the resulting keys are
     * p_product_id, p_periods and p_unit.
     */
    override suspend fun fetchSalesReport(productId: String, periods: Int, unit: String): Result<List<TimeseriesEntry>> =
        withContext(ioDispatcher) { runCatching { supabase.postgrest.rpc("get_sales_report", AllProductTimeseriesParams(productId, periods, unit)).decodeList<TimeseriesEntry>() } }

    override suspend fun fetchOrderHistory(sellerId: String): Result<List<OrderHistoryDto>> =
        withContext(ioDispatcher) { runCatching { supabase.postgrest.rpc("get_seller_order_history", buildJsonObject { put("p_seller_id", JsonPrimitive(sellerId)) }).decodeList<OrderHistoryDto>() } }

    override suspend fun fetchSellerReviews(sellerId: String): Result<List<ReviewDto>> =
        withContext(ioDispatcher) { runCatching { supabase.postgrest.rpc("get_seller_reviews", buildJsonObject { put("p_seller_id", JsonPrimitive(sellerId)) }).decodeList<ReviewDto>() } }

    override suspend fun fetchSellerCustomers(sellerId: String): Result<List<CustomerStatDto>> =
        withContext(ioDispatcher) { runCatching { supabase.postgrest.rpc("get_seller_customers", buildJsonObject { put("p_seller_id", JsonPrimitive(sellerId)) }).decodeList<CustomerStatDto>() } }

    /**
     * Here the id is a Long, so it is sent as a JSON number, whereas the String-id methods send a
     * JSON string.
     */
    override suspend fun fetchSellerNotifications(sellerId: Long): Result<List<NotificationDto>> =
        withContext(ioDispatcher) { runCatching { supabase.postgrest.rpc("get_seller_notifications", buildJsonObject { put("p_seller_id", JsonPrimitive(sellerId)) }).decodeList<NotificationDto>() } }

    override suspend fun fetchSellerPayouts(sellerId: Long): Result<List<PayoutDto>> =
        withContext(ioDispatcher) { runCatching { supabase.postgrest.rpc("get_seller_payouts", buildJsonObject { put("p_seller_id", JsonPrimitive(sellerId)) }).decodeList<PayoutDto>() } }

    override suspend fun fetchSellerDashboard(sellerId: String, dateFrom: String, dateTo: String): Result<DashboardMetrics?> =
        withContext(ioDispatcher) {
            runCatching {
                // All three arguments are forwarded as strings; an empty RPC result becomes
                // success(null).
                supabase.postgrest.rpc("get_seller_dashboard", buildJsonObject { put("p_seller_id", JsonPrimitive(sellerId)); put("p_from", JsonPrimitive(dateFrom)); put("p_to", JsonPrimitive(dateTo)) })
                    .decodeSingleOrNull<DashboardMetrics>()
            }
        }

    override suspend fun fetchSellerInventory(sellerId: String): Result<List<InventoryItemDto>> =
        withContext(ioDispatcher) { runCatching { supabase.postgrest.rpc("get_seller_inventory", buildJsonObject { put("p_seller_id", JsonPrimitive(sellerId)) }).decodeList<InventoryItemDto>() } }

    override suspend fun fetchSellerAddress(sellerId: String): Result<SellerAddressDto?> =
        withContext(ioDispatcher) {
            runCatching {
                // Reads the whole seller row as a raw JsonObject and picks out primary_address. A
                // missing row or missing key gives null, and the inner runCatching turns an
                // address that fails to decode into null as well, so only the query itself can
                // produce a failure.
                supabase.from("zalrotor_sellers").select { filter { eq("id", sellerId) } }
                    .decodeSingleOrNull<JsonObject>()
                    ?.get("primary_address")?.let { element -> runCatching { Json.decodeFromJsonElement<SellerAddressDto>(element) }.getOrNull() }
            }
        }

    override suspend fun updateProduct(productId: String, update: ProductUpdateData): Result<Unit> =
        withContext(ioDispatcher) {
            runCatching {
                // Serializes the update object as the column values and applies them only to the
                // row whose id matches; no matching row is not treated as an error here.
                supabase.from("zalrotor_products").update(update) {
                    filter { eq("id", productId) }
                }
                // Makes the block's value Unit so the method returns Result<Unit> rather than the
                // update call's return value.
                Unit
            }
        }

    /**
     * The returned string is whatever ImageUploader produces; any exception it throws becomes a
     * failure.
     */
    override suspend fun uploadProductImage(imageUri: Uri, sellerId: String): Result<String> =
        withContext(ioDispatcher) { runCatching { imageUploader.uploadProductImage(imageUri, sellerId) } }

    /**
     * Shared argument object for get_seller_order_by_id and mark_as_out_for_delivery.
     */
    @Serializable
    data class OrderIdParam(@SerialName("p_order_id") val pOrderId: String)

    /**
     * Shape decoded from mark_as_out_for_delivery; its four fields are copied one by one into
     * SendDeliveryNotificationBody.
     */
    @Serializable
    data class MarkAsOutForDeliveryResponse(
        @SerialName("buyerEmail") val buyerEmail: String,
        @SerialName("deliveryOtp") val deliveryOtp: String,
        @SerialName("productName") val productName: String,
        @SerialName("orderId") val orderId: String,
    )

    /**
     * Decodes a list and keeps its first element, so an empty result gives success(null) and extra
     * rows are ignored.
     */
    override suspend fun fetchOrderById(orderId: String): Result<OrderDto?> =
        withContext(ioDispatcher) { runCatching { supabase.postgrest.rpc("get_seller_order_by_id", OrderIdParam(orderId)).decodeList<OrderDto>().firstOrNull() } }

    // Marks the order as out for delivery, then notifies the buyer with the delivery code.
    override suspend fun sendDeliveryNotification(orderId: String): Result<MarkAsOutForDeliveryResponse> =
        withContext(ioDispatcher) {
            try {
                // decodeAs throws if the RPC result does not match the response shape, which the
                // catch turns into a failure.
                val response = supabase.postgrest.rpc("mark_as_out_for_delivery", OrderIdParam(orderId)).decodeAs<MarkAsOutForDeliveryResponse>()
                // Runs only after the RPC has succeeded; if this call throws, the method returns a
                // failure even though mark_as_out_for_delivery has already executed.
                supabase.functions.invoke(
                    function = "send-delivery-notification",
                    body = SendDeliveryNotificationBody(response.buyerEmail, response.deliveryOtp, response.productName, response.orderId),
                )
                // The caller receives the RPC response, including the delivery code, not the
                // function's reply.
                Result.success(response)
            } catch (e: Exception) {
                Result.failure(e)
            }
        }

    override suspend fun confirmDelivery(orderId: String, deliveryOtp: String): Result<Unit> =
        withContext(ioDispatcher) {
            try {
                // The RPC result is not decoded; success means only that the call did not throw.
                supabase.postgrest.rpc("confirm_delivery", ConfirmDeliveryParams(orderId, deliveryOtp))
                Result.success(Unit)
            } catch (e: Exception) {
                Result.failure(e)
            }
        }

    override suspend fun fetchSellerEarnings(sellerId: String): Result<SellerEarningsDto?> =
        withContext(ioDispatcher) {
            runCatching {
                // Earnings come from the balances table matched by seller_id, and no matching row
                // yields success(null).
                supabase.from("zalrotor_seller_balances").select {
                    filter {
                        eq("seller_id", sellerId)
                    }
                }.decodeSingleOrNull<SellerEarningsDto>()
            }
        }

    /**
     * Sends the same three arguments as fetchSellerDashboard but decodes a different DTO; an empty
     * result becomes success(null).
     */
    override suspend fun fetchSellerStatistics(
        sellerId: String,
        dateFrom: String,
        dateTo: String,
    ): Result<SellerStatisticsDto?> =
        withContext(ioDispatcher) {
            runCatching {
                supabase.postgrest.rpc(
                    "get_seller_statistics",
                    buildJsonObject {
                        put("p_seller_id", JsonPrimitive(sellerId))
                        put("p_from", JsonPrimitive(dateFrom))
                        put("p_to", JsonPrimitive(dateTo))
                    }
                )
                    .decodeSingleOrNull<SellerStatisticsDto>()
            }
        }

}
