/*
 * Runs the seller_confirms_delivery_with_otp database function for an order and OTP, turning any
 * thrown Exception into a logged failed Result.
 */
package com.zalrotor.app.selling.data

import android.util.Log
import io.github.jan.supabase.postgrest.postgrest
import io.github.jan.supabase.postgrest.rpc

internal suspend fun confirmDeliveryWithOtp(
    repository: SellerRepositoryImpl,
    orderId: String,
    otp: String,
): Result<Unit> = try {
    // Only success or failure is reported: any value the function returns is discarded.
    repository.supabase.postgrest.rpc(function = "seller_confirms_delivery_with_otp", parameters = SellerRepositoryImpl.ConfirmDeliveryParams(orderId, otp))
    Result.success(Unit)
} catch (e: Exception) {
    Log.e("SellerRepository", "confirmDeliveryWithOtp RPC failed", e)
    Result.failure(e)
}
