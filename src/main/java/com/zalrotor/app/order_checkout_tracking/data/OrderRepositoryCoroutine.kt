/*
 * Runs one of three suspend tasks picked by kind: confirming an order's delivery, removing a
 * realtime channel, or sending every value of a flow into a channel. The receiver and argument
 * must match the chosen task's types, or the casts throw ClassCastException.
 */
package com.zalrotor.app.order_checkout_tracking.data

import android.util.Log
import io.github.jan.supabase.postgrest.postgrest
import io.github.jan.supabase.postgrest.rpc
import io.github.jan.supabase.realtime.RealtimeChannel
import io.github.jan.supabase.realtime.realtime
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.Flow

class OrderRepositoryCoroutine(
    private val kind: Int,
    private val receiver: Any,
    private val argument: Any,
) {

    suspend fun run(): Any {
        val result: Any = when (kind) {
            // Failures come back as Result.failure and are not thrown.
            0 -> confirmDelivery(receiver as OrderRepositoryImpl, argument as String)
            1 -> {
                val repo = receiver as OrderRepositoryImpl
                val channel = argument as RealtimeChannel
                repo.supabase.realtime.removeChannel(channel)
                Unit
            }
            else -> {
                // Forward every emitted value into the channel
                @Suppress("UNCHECKED_CAST")
                val channel = argument as SendChannel<Any?>
                (receiver as Flow<*>).collect { value -> channel.send(value) }
                // Reached only after the flow completes, so an endless flow keeps this suspended.
                Unit
            }
        }
        return result
    }

    private suspend fun confirmDelivery(repo: OrderRepositoryImpl, orderId: String): Result<Unit> = try {
        repo.supabase.postgrest.rpc("confirm_order_delivery", ConfirmDeliveryParams(orderId))
        Result.success(Unit)

    } catch (err: Exception) {
        // Logs the error, then wraps the exception instead of rethrowing it.
        Log.e("OrderRepository", "Failed to confirm delivery for order $orderId", err)
        Result.failure(err)
    }
}
