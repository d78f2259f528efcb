/*
 * Reads one order's payment status from the orders table and returns it as a Result; a failed
 * query or decoding step becomes a failed Result.
 */
package com.zalrotor.app.order_checkout_tracking.data

import io.github.jan.supabase.postgrest.postgrest
import io.github.jan.supabase.postgrest.query.Columns
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonPrimitive

internal suspend fun OrderRepositoryImpl.PaymentStatusCoroutine(orderId: String): kotlin.Result<String> =
    try {
        // If no row has this id, first() throws and the catch returns a failure; "unknown" is used
        // only when the returned row has no payment_status key.
        val result = supabase.postgrest["orders"]
            .select(Columns.list("payment_status")) {
                filter {
                    eq("id", orderId)
                }
            }
            .decodeList<JsonObject>()
            .first()["payment_status"]
            ?.jsonPrimitive
            ?.content
            ?: "unknown"
        Result.success(result)
    } catch (e: Exception) {
        Result.failure(e)
    }
