package com.zalrotor.app.listing_screen.listing_screen

import android.util.Log
import com.zalrotor.app.delivery.data.DeliveryRepository
import com.zalrotor.app.delivery.model.SellerDeliveryArea
import io.github.jan.supabase.SupabaseClient
import io.github.jan.supabase.postgrest.postgrest
import io.github.jan.supabase.postgrest.rpc
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject

/**
 * The delivery repository that ListingViewmodel takes as its DeliveryMarker. The delivery providers
 * come from the checkout's repository (delivery_providers); the seller's areas go through the
 * get_my_delivery_areas and save_my_delivery_areas rpc functions, as the GetMyDeliveryAreas and
 * SaveMyDeliveryAreas pieces of the delivery package call them.
 */
@Singleton
class ListingDeliveryRepository @Inject constructor(
    private val providers: com.zalrotor.app.order_and_checkout.DeliveryRepository,
    private val client: SupabaseClient,
) : DeliveryRepository {

    @Serializable
    data class AreasParams(@SerialName("p_seller_account_id") val sellerAccountId: String)

    @Serializable
    data class SaveAreasParams(
        @SerialName("p_seller_account_id") val sellerAccountId: String,
        @SerialName("p_areas") val areas: JsonElement,
    )

    override suspend fun getAvailableProviders(providerKeys: List<String>) = providers.getAvailableProviders(providerKeys)

    override suspend fun getMyDeliveryAreas(sellerAccountId: String): Result<List<SellerDeliveryArea>> = try {
        Result.success(client.postgrest.rpc("get_my_delivery_areas", AreasParams(sellerAccountId)).decodeList<SellerDeliveryArea>())
    } catch (e: Exception) {
        Log.e("DeliveryRepository", "getMyDeliveryAreas failed", e)
        Result.failure(e)
    }

    /** Each area goes as { "county", "area_name" }, a JSON null for a whole county. */
    override suspend fun saveMyDeliveryAreas(sellerAccountId: String, areas: List<SellerDeliveryArea>): Result<Unit> = try {
        val areasJson = JsonArray(areas.map { area ->
            buildJsonObject {
                put("county", JsonPrimitive(area.county))
                put("area_name", area.areaName?.let { JsonPrimitive(it) } ?: JsonNull)
            }
        })
        client.postgrest.rpc("save_my_delivery_areas", SaveAreasParams(sellerAccountId, areasJson))
        Result.success(Unit)
    } catch (e: Exception) {
        Log.e("DeliveryRepository", "saveMyDeliveryAreas failed", e)
        Result.failure(e)
    }
}
