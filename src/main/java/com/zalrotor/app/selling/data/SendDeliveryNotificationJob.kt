/*
 * Sends the delivery notification for an order that was just marked out for delivery. send copies
 * four fields of the response into the body type the repository defines, then calls the Edge
 * Function through the repository's Supabase client in the client's configured default region.
 */
package com.zalrotor.app.selling.data

import android.util.Log

import io.github.jan.supabase.functions.functions
import io.ktor.http.Headers

/**
 * Invokes the 'send-delivery-notification' Edge Function with the buyer's e-mail,
 * the delivery OTP, the product name and the order id; failures are logged.
 */
class SendDeliveryNotificationJob(
    val repository: SellerRepositoryImpl,
    val response: SellerRepositoryImpl.MarkAsOutForDeliveryResponse
) {
    suspend fun send() {
        try {
            // Getting the functions plugin is also inside the try, so neither a lookup error nor a
            // call error reaches the caller, which can tell success from failure only through the
            // log.
            val functions = repository.supabase.functions
            // Arguments are positional, so their order must match the constructor of
            // SendDeliveryNotificationBody.
            val body = SellerRepositoryImpl.SendDeliveryNotificationBody(
                response.buyerEmail,
                response.deliveryOtp,
                response.productName,
                response.orderId
            )
            functions.invoke(
                function = "send-delivery-notification",
                body = body,
                region = functions.config.defaultRegion,
                headers = Headers.Empty
            )
            Log.d("SellerRepository", "Successfully invoked send-delivery-notification function.")
        } catch (e: Exception) {
            Log.e("SellerRepository", "Invoking send-delivery-notification failed", e)
        }
    }
}
