/*
 * Fetches a seller's delivery coverage through the get_seller_delivery_coverage database function,
 * keyed by seller id, and decodes the rows into delivery areas. Any exception is logged and comes
 * back as a failed Result rather than thrown.
 */
package com.zalrotor.app.delivery.data

import android.util.Log
import com.zalrotor.app.delivery.model.SellerDeliveryArea
import io.github.jan.supabase.postgrest.postgrest
import io.github.jan.supabase.postgrest.rpc

class GetSellerDeliveryCoverage(
    private val repository: DeliveryRepositoryImpl,
    private val sellerId: String
) {
    suspend operator fun invoke(): Result<List<SellerDeliveryArea>> = try {
        val areas = repository.client.postgrest
            .rpc("get_seller_delivery_coverage", DeliveryRepositoryImpl.GetCoverageParams(sellerId))
            .decodeList<SellerDeliveryArea>()
        Result.success(areas)
    } catch (e: Exception) {
        Log.e("DeliveryRepository", "getSellerDeliveryCoverage failed", e)
        Result.failure(e)
    }
}
