/*
 * Wraps Supabase Edge Function calls and a table query for payments, returning each outcome as a
 * Result instead of throwing. Order payments are handed to InitiatePaymentUseCase with this
 * repository, while initiatePayment and getPayment run their Supabase calls on Dispatchers.IO
 * inside runCatching. Subscription payments normalise and check the phone number before any
 * network call.
 */
package com.zalrotor.app.payment.data.repository

import javax.inject.Inject

import com.zalrotor.app.order_and_checkout.PaymentIntent
import io.github.jan.supabase.SupabaseClient
import io.github.jan.supabase.functions.functions
import io.github.jan.supabase.postgrest.from
import io.ktor.client.call.body
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonPrimitive
import android.util.Log
import java.util.regex.Pattern

class PaymentRepositoryImpl @Inject constructor(internal val client: SupabaseClient) : PaymentDataMarker, PaymentRepository {

    override suspend fun initiateMpesaPayment(orderId: String, phoneNumber: String, paymentIntent: PaymentIntent): Result<Unit> =
        InitiatePaymentUseCase(this)(phoneNumber, orderId, paymentIntent)


    /**
     * Invokes the Supabase Edge Function that starts the payment.
     */
    @JvmName("initiatePayment")
    suspend fun initiatePayment(orderId: String, phoneNumber: String, method: PaymentIntent): Result<String?> = withContext(
        Dispatchers.IO) {
        runCatching {
            val params = InitiatePaymentParams(orderId, phoneNumber,method.name)

            val response = client.functions.invoke(
                function = "initiate-yoco-payment",
                body = params
            )

            // Parse the response as a dynamic JSON object and extract the yocoId.
            val responseJson = response.body<JsonObject>()
            // Gives null when the key is absent or holds JSON null, so a successful Result can
            // still carry no id.
            val yocoId = responseJson["yocoId"]?.jsonPrimitive?.contentOrNull
            yocoId
        }
    }

    /**
     * Fetches the details for a single payment
     */
    @JvmName("getPayment")
    suspend fun getPayment(orderId: String, paymentId:String): Result<Payment> = withContext(
        Dispatchers.IO) {
        runCatching {
            // Both filters must match, so the row is picked by payment id within the given order;
            // any query or decoding error becomes Result.failure.
            client.from("payment_details").select() {
                filter { eq("order_id", orderId)
                and { eq("id", paymentId)}}
            }.decodeSingle<Payment>()
        }
    }

    override suspend fun initiateSubscriptionPayment(subscriptionOrderId: String, phoneNumber: String): Result<Unit> {
        return try {
            // Only one leading character is rewritten, for example "0712345678" becomes
            // "254712345678" and "+254712345678" becomes "254712345678".
            var validPhoneNumber = phoneNumber.trim()
            if (validPhoneNumber.startsWith("0")) {
                validPhoneNumber = "254" + validPhoneNumber.substring(1)
            } else if (validPhoneNumber.startsWith("+")) {
                validPhoneNumber = validPhoneNumber.substring(1)
            }

            // Requires exactly "254" plus nine digits, so a bad number fails here without invoking
            // the function.
            val pattern = Pattern.compile("^254[0-9]{9}\$")
            if (!pattern.matcher(validPhoneNumber).matches()) {
                return Result.failure(IllegalArgumentException("Invalid phone number format."))
            }

            client.functions.invoke(
                function = "initiate-subscription-payment",
                body = InitiateSubscriptionPaymentParams(
                    subscriptionOrderId = subscriptionOrderId,
                    phoneNumber = validPhoneNumber
                )
            )

            Log.d("PaymentRepository", "Subscription payment initiated successfully")
            // Success means only that invoke did not throw; the response body is never read.
            Result.success(Unit)
        } catch (e: Exception) {
            Log.e("PaymentRepository", "Error initiating subscription payment", e)
            Result.failure(e)
        }
    }
}
