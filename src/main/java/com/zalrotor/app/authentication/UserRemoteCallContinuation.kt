/*
 * Runs one of four remote user calls picked by callType and wraps the outcome in a Result, so any
 * thrown exception becomes a failure. Codes 0 to 2 call Postgres functions through the Supabase
 * client with input read as a String; any other code reads input as NotificationSettings and
 * writes them into the signed-in user's data. Callers must pass the input type that matches the
 * code.
 */
package com.zalrotor.app.authentication

import android.util.Log
import com.zalrotor.app.community.domain.model.UserProfileResponse
import com.zalrotor.app.databaseRepositories.product_repository.OfferUsageStats
import com.zalrotor.app.notification.data.NotificationSettings
import io.github.jan.supabase.auth.auth
import io.github.jan.supabase.postgrest.postgrest
import io.github.jan.supabase.postgrest.rpc
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.encodeToJsonElement
import kotlinx.serialization.json.jsonObject

internal class UserRemoteCallContinuation(private val callType: Int, private val repository: UserRepositoryImpl, private val input: Any?) {
    suspend fun run(): Result<Any?> {
        return when (callType) {
            // Code 0 is the only branch that logs its failure before returning it.
            0 -> {
                try {
                    val result = repository.client.postgrest.rpc("get_offer_usage", GetOfferUsageParams(input as String))
                    Result.success(result.decodeAs<OfferUsageStats>())
                } catch (e: Exception) {
                    Log.e("UserRepository", "Failed to get offer usage", e)
                    Result.failure(e)
                }
            }
            1 -> {
                try {
                    // The reply is ignored; success only means the call did not throw.
                    repository.client.postgrest.rpc("register_device", RegisterDeviceParams(input as String))
                    Result.success(Unit)
                } catch (e: Exception) {
                    Result.failure(e)
                }
            }
            2 -> {
                try {
                    // A non-String input throws ClassCastException inside the try, so it also
                    // comes back as a failure.
                    val userId = input as String
                    val result = repository.client.postgrest.rpc("get_public_user_profile", mapOf("p_target_user_id" to userId))
                    Result.success(result.decodeAs<UserProfileResponse>())
                } catch (e: Exception) {
                    Result.failure(e)
                }
            }
            else -> {
                try {
                    val settings = input as NotificationSettings
                    repository.client.auth.updateUser {
                        data = Json.encodeToJsonElement(settings).jsonObject
                    }
                    Result.success(Unit)
                } catch (e: Exception) {
                    Result.failure(e)
                }
            }
        }
    }
}
