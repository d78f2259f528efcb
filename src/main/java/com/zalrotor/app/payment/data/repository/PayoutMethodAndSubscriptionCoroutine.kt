package com.zalrotor.app.payment.data.repository

import android.util.Log

import io.github.jan.supabase.functions.functions
import io.github.jan.supabase.postgrest.postgrest
import io.github.jan.supabase.postgrest.rpc

import java.util.regex.Pattern

/**
 * Postgrest errors are mapped via mapException; other exceptions are logged and passed on
 * unchanged.
 */
internal suspend fun deletePayoutMethod(repository: PayoutRepositoryImpl, userId: String, methodId: String): Result<Unit> {
    return try {
        val params = DeleteMethodParams(p_user_id = userId, p_method_id = methodId)
        
        repository.client.postgrest
            .rpc("delete_payout_method", params)
            
        Result.success(Unit)
    } catch (e: io.github.jan.supabase.postgrest.exception.PostgrestRestException) {
        Result.failure(repository.mapException(e))
    } catch (e: Exception) {
        Log.e("PayoutRepository", "Failed to delete method", e)
        Result.failure(e)
    }
}

/**
 * Same error handling as deletePayoutMethod.
 */
internal suspend fun setPrimaryPayoutMethod(repository: PayoutRepositoryImpl, userId: String, methodId: String): Result<Unit> {
    return try {
        val params = SetPrimaryMethodParams(p_user_id = userId, p_method_id = methodId)
        
        repository.client.postgrest
            .rpc("set_primary_payout_method", params)
            
        Result.success(Unit)
    } catch (e: io.github.jan.supabase.postgrest.exception.PostgrestRestException) {
        Result.failure(repository.mapException(e))
    } catch (e: Exception) {
        Log.e("PayoutRepository", "Failed to set primary method", e)
        Result.failure(e)
    }
}

/**
 * Normalises to 254 plus nine digits before calling the edge function. For example, " 0712345678"
 * becomes "254712345678", and "+254712345678" becomes "254712345678".
 */
internal suspend fun initiateSubscriptionPayment(repository: PaymentRepositoryImpl, planId: String, phoneNumber: String): Result<Unit> {
    return try {
        var validPhoneNumber = phoneNumber.trim()
        if (validPhoneNumber.startsWith("0")) {
            validPhoneNumber = "254" + validPhoneNumber.substring(1)
        } else if (validPhoneNumber.startsWith("+")) {
            validPhoneNumber = validPhoneNumber.substring(1)
        }

        // Exactly 12 digits. A number without a 0, + or 254 prefix fails here, and no payment is
        // started.
        val pattern = Pattern.compile("^254[0-9]{9}\$")
        if (!pattern.matcher(validPhoneNumber).matches()) {
            return Result.failure(IllegalArgumentException("Invalid phone number format."))
        }

        // The response body is not read, so success only means the invocation did not throw.
        repository.client.functions.invoke(
            function = "initiate-subscription-payment",
            body = InitiateSubscriptionPaymentParams(
                plan_id = planId,
                phone_number = validPhoneNumber
            )
        )

        Log.d("PaymentRepository", "Subscription payment initiated successfully")
        Result.success(Unit)
    } catch (e: Exception) {
        Log.e("PaymentRepository", "Error initiating subscription payment", e)
        Result.failure(e)
    }
}
