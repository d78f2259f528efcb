package com.zalrotor.app.payment.data.repository

import android.util.Log

import com.zalrotor.app.payment.ui.payouts.OtpAction

import io.github.jan.supabase.postgrest.postgrest
import io.github.jan.supabase.postgrest.rpc

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.decodeFromJsonElement

internal suspend fun checkForPendingOtp(
    otpToCheck: String,
    repository: PayoutRepositoryImpl
): Result<OtpAction?> {
    return try {
        val params = CheckOtpParams(otp = otpToCheck)
        val response = repository.client.postgrest
            .rpc("check_for_pending_otp", params)

        // Read as a raw element first so a JSON null, meaning no pending action, becomes
        // success(null) instead of a decode failure.
        val actionJsonElement = response.decodeAs<JsonElement>()

        if (actionJsonElement is JsonNull) {
            Result.success(null)
        } else {
            val action = Json.decodeFromJsonElement<OtpAction>(actionJsonElement)
            Result.success(action)
        }
    } catch (e: Exception) {
        // Decode errors land here too. Unlike the payout calls, no mapException is applied.
        Log.e("PayoutRepository", "checkForPendingOtp failed", e)
        Result.failure(e)
    }
}
