/*
 * Asks the seller_delivers_to_county database function whether a seller covers a county and
 * decodes the reply as a boolean. Because every caught exception becomes true, callers never get a
 * failed Result from this check.
 */
package com.zalrotor.app.delivery.data

import android.util.Log
import io.github.jan.supabase.postgrest.postgrest
import io.github.jan.supabase.postgrest.rpc

class SellerDeliversToCounty(
    private val repository: DeliveryRepositoryImpl,
    private val sellerId: String,
    private val county: String
) {
    suspend operator fun invoke(): Result<Boolean> = try {
        val delivers = repository.client.postgrest
            .rpc("seller_delivers_to_county", DeliveryRepositoryImpl.DeliveryCoverageParams(sellerId, county))
            .decodeAs<Boolean>()
        Result.success(delivers)
    } catch (e: Exception) {
        // Fail open: treat the county as covered when the check fails
        Log.e("DeliveryRepository", "sellerDeliversToCounty failed — defaulting to allowed", e)
        Result.success(true)
    }
}
