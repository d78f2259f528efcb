package com.zalrotor.app.payment.data.repository

import com.zalrotor.app.payment.ui.payouts.OtpAction
import io.github.jan.supabase.functions.functions
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.encodeToJsonElement
import kotlinx.serialization.json.put

private suspend fun PayoutRepositoryImpl.sendOtpWithRetry(
    action: OtpAction,
    sellerAccountId: String
): Result<Unit> {
    val maxRetries = 2
    var lastError: Exception? = null
    // Two attempts in total, one second apart; the error from the final attempt is the one
    // returned.
    repeat(maxRetries) { attemptIdx ->
        try {
            // Convert typed OtpAction to JsonElement for Supabase
            val actionElement = kotlinx.serialization.json.Json.encodeToJsonElement(action)
            val params = buildJsonObject {
                put("sellerAccountId", sellerAccountId)
                put("actionContext", actionElement)
            }
            client.functions.invoke("send-verification-otp", params)
            return Result.success(Unit)
        } catch (e: Exception) {
            lastError = e
            // On the last attempt return at once rather than waiting before leaving the loop.
            if (attemptIdx == maxRetries - 1) return Result.failure(e)
            kotlinx.coroutines.delay(1000)
        }
    }
    // Reached only when maxRetries is not positive; otherwise every attempt returns inside the
    // loop.
    return Result.failure(lastError ?: Exception("Failed after retries"))
}
