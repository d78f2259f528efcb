/*
 * Reads a user's subscription row from the "subscriptions" table through Supabase PostgREST, and
 * calls database functions to create orders, check order status, activate free access and list
 * active tiers. Every method returns a Result instead of throwing, so callers branch on success or
 * failure; some failures are also logged. The nested serializable classes map Kotlin arguments to
 * the snake_case parameter names the functions expect. Only getSubscription switches to
 * Dispatchers.IO; the others do not change dispatcher themselves.
 */
package com.zalrotor.app.subscription

import javax.inject.Inject

import android.util.Log
import io.github.jan.supabase.SupabaseClient
import io.github.jan.supabase.postgrest.postgrest
import io.github.jan.supabase.postgrest.rpc
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

class SubscriptionRepositoryImpl @Inject constructor(
    private val supabase: SupabaseClient,
) : SubscriptionMarker, SubscriptionRepository {

    suspend fun getSubscription(userId: Long): Result<SubscriptionDto?> =
        withContext(Dispatchers.IO) {
            runCatching {
                val list = supabase.postgrest["subscriptions"]
                    .select {
                        filter { eq("user_id", userId) }
                    }
                    .decodeList<SubscriptionDto>()
                // If several rows share the user_id, only the first decoded one is returned; no
                // rows gives success(null), not a failure.
                list.firstOrNull()
            }.onFailure { e ->
                Log.e("SubscriptionRepository", "getSubscription failed", e)
            }
        }

    override suspend fun createSubscriptionOrder(
        tierId: Long,
        durationKey: String,
    ): Result<SubscriptionOrderResponse> = try {
        val params = CreateSubOrderParams(
            pTierId = tierId,
            pDurationKey = durationKey,
        )
        val fnResponse = supabase.postgrest.rpc(
            "create_subscription_order",
            params,
        )
        // The function's JSON reply is decoded into SubscriptionOrderResponse; a decode error
        // lands in the catch below as a failure.
        Result.success(fnResponse.decodeAs<SubscriptionOrderResponse>())
    } catch (e: Exception) {
        Result.failure(e)
    }

    @JvmName("getOrderStatus")
    suspend fun getOrderStatus(orderId: String): Result<String> = try {
        val result = supabase.postgrest.rpc(
            "get_subscription_order_status",
            OrderStatusParams(orderId)
        )
        // The function's reply is decoded as a plain String status.
        Result.success(result.decodeAs<String>())
    } catch (e: Exception) {
        Result.failure(e)
    }

    suspend fun activateFreeTier(id: Long): Result<Unit> = try {
        // The RPC reply is discarded, so success means only that the call did not throw.
        supabase.postgrest.rpc("activate_free_access", FreeActivationParams(id))
        Result.success(Unit)
    } catch (e: Exception) {
        Log.e("SubscriptionRepo", "Free activation failed", e)
        Result.failure(e)
    }

    @Suppress("INAPPLICABLE_JVM_NAME") @JvmName("getSubscriptionTiers")
    override suspend fun getSubscriptionTiers(): Result<List<SubscriptionTier>> = try {
        val fnResponse = supabase.postgrest.rpc("get_active_subscription_tiers")
        Result.success(fnResponse.decodeList<SubscriptionTier>())
    } catch (e: Exception) {
        Log.e("SubscriptionRepository", "Failed to fetch subscription tiers", e)
        Result.failure(e)
    }

    /**
     * Each SerialName must match the SQL function's parameter name, e.g. tierId 3 and durationKey
     * "monthly" serialize as {"p_tier_id":3,"p_duration_key":"monthly"}.
     */
    @Serializable
    data class CreateSubOrderParams(
        @SerialName("p_tier_id") val pTierId: Long,
        @SerialName("p_duration_key") val pDurationKey: String,
    )

    @Serializable
    data class ActivateTrialParams(
        @SerialName("p_universe_key") val pUniverseKey: String,
    )

    @Serializable
    data class OrderStatusParams(
        @SerialName("p_order_id") val pOrderId: String,
    )
}
