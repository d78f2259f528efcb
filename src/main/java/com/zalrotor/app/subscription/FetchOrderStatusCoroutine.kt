package com.zalrotor.app.subscription

import io.github.jan.supabase.postgrest.postgrest
import io.github.jan.supabase.postgrest.rpc
import kotlinx.coroutines.CoroutineScope

class FetchOrderStatusCoroutine(
    private val repository: SubscriptionRepositoryImpl,
    private val orderId: String
) {
    suspend operator fun invoke(scope: CoroutineScope): Result<String> = try {
        val result = repository.client.postgrest.rpc(
            "get_subscription_order_status",
            SubscriptionRepositoryImpl.OrderStatusParams(orderId)
        )
        // The response must decode as a single String; a failed call or decode becomes a failure.
        Result.success(result.decodeAs<String>())
    } catch (e: Exception) {
        Result.failure(e)
    }
}
