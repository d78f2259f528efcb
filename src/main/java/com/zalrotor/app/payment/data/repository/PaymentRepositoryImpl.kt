package com.zalrotor.app.payment.data.repository

import javax.inject.Inject

import app.checkout.ui.PaymentIntent
import io.github.jan.supabase.SupabaseClient
import io.github.jan.supabase.functions.functions
import io.github.jan.supabase.postgrest.from
import io.ktor.client.call.body
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonPrimitive

class PaymentRepositoryImpl @Inject constructor(private val client: SupabaseClient) : PaymentDataMarker {


    /**
     * Invokes the Supabase Edge Function that starts the payment.
     */
    override suspend fun initiatePayment(orderId: String, phoneNumber: String, method: PaymentIntent): Result<String?> = withContext(
        Dispatchers.IO) {
        runCatching {
            val params = InitiatePaymentParams(orderId, phoneNumber,method)

            val response = client.functions.invoke(
                function = "initiate-yoco-payment",
                body = params
            )

            // Parse the response as a dynamic JSON object and extract the yocoId.
            val responseJson = response.body<JsonObject>()
            val yocoId = responseJson["yocoId"]?.jsonPrimitive?.contentOrNull
            yocoId
        }
    }

    /**
     * Fetches the details for a single payment
     */
    override suspend fun getPayment(orderId: String, paymentId:String): Result<Payment> = withContext(
        Dispatchers.IO) {
        runCatching {
            client.from("payment_details").select() {
                filter { eq("order_id", orderId)
                and { eq("id", paymentId)}}
            }.decodeSingle<Payment>()
        }
    }

}
