/*
 * Sends a seller's delivery areas to the save_my_delivery_areas database function as one JSON
 * array together with the seller id, and reports only whether the call completed.
 */
package com.zalrotor.app.delivery.data

import android.util.Log
import com.zalrotor.app.delivery.model.SellerDeliveryArea
import io.github.jan.supabase.postgrest.postgrest
import io.github.jan.supabase.postgrest.rpc
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject

class SaveMyDeliveryAreas(
    private val repository: DeliveryRepositoryImpl,
    private val sellerId: String,
    private val areas: List<SellerDeliveryArea>
) {
    suspend operator fun invoke(): Result<Unit> = try {
        // Each area becomes { "county": ..., "area_name": ... }, with a JSON null for a missing area name
        val areasJson = JsonArray(
            areas.map { area ->
                buildJsonObject {
                    put("county", JsonPrimitive(area.county))
                    put("area_name", area.areaName?.let { JsonPrimitive(it) } ?: JsonNull)
                }
            }
        )
        // The reply is not decoded, so success means only that the call returned without throwing.
        // An empty area list is sent as an empty JSON array.
        repository.client.postgrest
            .rpc("save_my_delivery_areas", DeliveryRepositoryImpl.SaveDeliveryAreasParams(sellerId, areasJson))
        Result.success(Unit)
    } catch (e: Exception) {
        Log.e("DeliveryRepository", "saveMyDeliveryAreas failed", e)
        Result.failure(e)
    }
}
