package com.zalrotor.app.order_checkout_tracking.data

import android.util.Log
import com.zalrotor.app.order_checkout_tracking.checkout.UserAddress
import io.github.jan.supabase.functions.functions
import io.github.jan.supabase.postgrest.exception.PostgrestRestException
import io.ktor.client.call.body
import payment.PaymentMethod
import kotlin.coroutines.cancellation.CancellationException

/**
 * Creates the order through the "create-order" Edge Function and returns its id.
 * On failure the first readable error message is used: Postgrest message, details and hint first,
 * then the exception's own message, its cause's message and its string form.
 */
internal suspend fun OrderRepositoryImpl.CreateOrderCoroutine(customerId: String,
                                                              items: List<CartItem>,
                                                              currency: String,
                                                              totalAmount: Double,
                                                              note: String,
                                                              shippingAddress: UserAddress,
                                                              paymentMethod: PaymentMethod
    ): kotlin.Result<String> = try {
        // Any failure from the call, including decoding the response body, is turned into a failed
        // Result by the catch below; cancellation is passed on to the caller.
        val response = supabase.functions.invoke(
            "create-order",
            CreateOrderBody(
                customerId = customerId,
                items = items,
                currency = currency,
                totalAmount = totalAmount,
                note = note,
                shippingAddress = shippingAddress,
                paymentMethod = paymentMethod.name
            )
        )
        Result.success(response.body<CreateOrderResponse>().orderId)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        val message = (if (e is PostgrestRestException) {
            // Null fields are dropped. The first field that extractErrorMessage turns into a
            // non-null message wins.
            listOfNotNull(e.message, e.details, e.hint).map { it.toString() }
                .firstNotNullOfOrNull(OrderRepositoryImpl::extractErrorMessage)
        } else {
            // Other exceptions, and Postgrest errors with no usable field, fall through to the
            // general message, cause and toString candidates.
            null
        } ?: listOfNotNull(e.message, e.cause?.message, e.toString()).firstNotNullOfOrNull(OrderRepositoryImpl::extractErrorMessage))
            ?: "Could not create order. Please try again."

        // The original exception is kept as the cause, so the log still shows its stack trace.
        Exception(message, e).also {
            Log.e("OrderRepository", "Failed to create order via Edge Function: ${it.message}", e)
        }.let(Result.Companion::failure)
}
