/*
 * Normalizes the phone number to a form starting with 254 and rejects it unless it is 254 followed
 * by nine digits. It then sends the reference, the phone and the payment-method name to the
 * initiate-payment edge function through the repository's client. Any exception thrown is turned
 * into a failed Result.
 */
package com.zalrotor.app.payment.data.repository

import android.util.Log
import com.zalrotor.app.order_and_checkout.PaymentIntent
import io.github.jan.supabase.functions.functions
import java.util.regex.Pattern

class InitiatePaymentUseCase(
    private val repository: PaymentRepositoryImpl
) {
    suspend operator fun invoke(
        phoneNumber: String,
        clientReference: String,
        paymentMethod: PaymentIntent,
    ): Result<Unit> {
        return try {
            // Sanitize phone number
            val sanitizedPhone = phoneNumber.trim()
            // A leading 0 becomes 254, so 0712345678 becomes 254712345678; a leading + is simply
            // dropped.
            val formattedPhone = if (sanitizedPhone.startsWith("0")) {
                "254" + sanitizedPhone.substring(1)
            } else if (sanitizedPhone.startsWith("+")) {
                sanitizedPhone.substring(1)
            } else {
                sanitizedPhone
            }

            // Validate phone format
            val phonePattern = Pattern.compile("^254[0-9]{9}$")
            if (!phonePattern.matcher(formattedPhone).matches()) {
                // This returns directly rather than throwing, so the catch block's error log does
                // not record it.
                return Result.failure(IllegalArgumentException("Invalid phone number format."))
            }

            val params = InitiatePaymentParams(
                clientReference,
                formattedPhone,
                paymentMethod.name
            )

            // Call the edge function using functions.invoke
            repository.client.functions.invoke(
                function = "initiate-payment",
                body = params
            )
            Log.d("PaymentRepository", "Payment initiated successfully")

            // Success here only means invoke did not throw, because the response it returns is
            // never inspected.
            Result.success(Unit)
        } catch (e: Exception) {
            Log.e("PaymentRepository", "Error initiating payment", e)
            Result.failure(e)
        }
    }
}
