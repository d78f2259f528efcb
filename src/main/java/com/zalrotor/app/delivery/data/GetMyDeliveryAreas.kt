/*
 * Fetches the seller's own delivery areas by calling the get_my_delivery_areas database function
 * with the seller id and decoding the reply as a list. Any exception is logged and returned as a
 * failure instead of thrown.
 */
package com.zalrotor.app.delivery.data

import android.util.Log
import com.zalrotor.app.delivery.model.SellerDeliveryArea
import io.github.jan.supabase.postgrest.postgrest
import io.github.jan.supabase.postgrest.rpc

class GetMyDeliveryAreas(
    private val repository: DeliveryRepositoryImpl,
    private val sellerId: String
) {
    suspend operator fun invoke(): Result<List<SellerDeliveryArea>> = try {
        val areas = repository.client.postgrest
            .rpc("get_my_delivery_areas", DeliveryRepositoryImpl.GetDeliveryAreasParams(sellerId))
            .decodeList<SellerDeliveryArea>()
        Result.success(areas)
    } catch (e: Exception) {
        Log.e("DeliveryRepository", "getMyDeliveryAreas failed", e)
        Result.failure(e)
    }
}
