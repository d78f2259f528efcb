/*
 * Asks the backend function send-phone-change-otp to start a phone change, trying at most twice
 * with a one-second pause between attempts, and reports the outcome as a Result.
 */
package com.zalrotor.app.authentication

import io.github.jan.supabase.functions.functions
import kotlinx.coroutines.delay

internal class PhoneChangeRetryContinuation(private val repository: UserRepositoryImpl) {
    suspend fun run(): Result<Unit> {
        var lastError: Exception? = null
        var attempt = 0
        // Runs for attempt 0 and attempt 1; a success on either returns at once, so the loop ends
        // only after two failures.
        while (attempt < 2) {
            try {
                repository.client.functions.invoke("send-phone-change-otp")
                return Result.success(Unit)
            } catch (e: Exception) {
                lastError = e
            }
            // Wait before the second and last attempt
            if (attempt == 0) {
                delay(1000L)
            }
            attempt++
        }
        return Result.failure(lastError ?: Exception("Failed to initiate phone change"))
    }
}
