package com.zalrotor.app.delivery.data

import io.github.jan.supabase.SupabaseClient
import io.github.jan.supabase.postgrest.postgrest
import io.github.jan.supabase.postgrest.rpc
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.encodeToJsonElement

/**
 * Supabase implementation of [DeliveryRepository], backed by Postgrest RPCs.
 * Every call runs on [Dispatchers.IO] and reports its outcome as a [Result].
 *
 * The saved area set is sent as a single JSON payload rather than as
 * separate county/locality text fields.
 */
class DeliveryRepositoryImpl(private val client: SupabaseClient) : DeliveryRepository {

    @Serializable
    data class SaveDeliveryAreasParams(
        @SerialName("p_seller_account_id") val sellerAccountId: String,
        @SerialName("p_areas") val areas: JsonElement,
    )

    @Serializable
    data class GetDeliveryAreasParams(
        @SerialName("p_seller_account_id") val sellerAccountId: String,
    )

    @Serializable
    data class GetCoverageParams(
        @SerialName("p_seller_account_id") val sellerAccountId: String,
    )

    @Serializable
    data class DeliveryCoverageParams(
        @SerialName("p_seller_account_id") val sellerAccountId: String,
        @SerialName("p_county") val county: String,
    )

    /** Reads the public delivery coverage of several sellers, one request per seller. */
    override suspend fun getCoverages(sellerAccountIds: List<String>) = withContext(Dispatchers.IO) {
        runCatching {
            // Requests run one after another, not in parallel. Any single failure fails the whole
            // result and drops the coverages already read. An empty list succeeds with an empty
            // list and sends no request.
            sellerAccountIds.map { sellerAccountId ->
                client.postgrest
                    .rpc("SELLER_GET_DELIVERY_COVERAGE", GetCoverageParams(sellerAccountId))
                    .decodeSingle<PilotoDeliveryCoverage>()
            }
        }
    }

    /** Tells whether the seller delivers to the given county. */
    override suspend fun deliversToCounty(sellerAccountId: String, county: String) = withContext(Dispatchers.IO) {
        runCatching {
            client.postgrest
                .rpc("seller_delivers_to_county", DeliveryCoverageParams(sellerAccountId, county))
                .decodeAs<Boolean>()
        }
    }

    /** Replaces the seller's delivery areas (SELLER_SAVE_MY_DELIVERY_AREAS). */
    override suspend fun saveDeliveryAreas(sellerAccountId: String, areas: List<SellerDeliveryAreaInput>) =
        withContext(Dispatchers.IO) {
            runCatching {
                client.postgrest
                    .rpc(
                        "SELLER_SAVE_MY_DELIVERY_AREAS",
                        SaveDeliveryAreasParams(sellerAccountId, Json.encodeToJsonElement(areas)),
                    )
                    .decodeList<SellerDeliveryAreaRow>()
                // The decoded rows are dropped, but decoding still runs, so a reply that does not
                // parse as a list of rows fails the call.
                Unit
            }
        }

    /** Reads the seller's own delivery areas (SELLER_GET_MY_DELIVERY_AREAS). */
    override suspend fun getDeliveryAreas(sellerAccountId: String) = withContext(Dispatchers.IO) {
        runCatching {
            client.postgrest
                .rpc("SELLER_GET_MY_DELIVERY_AREAS", GetDeliveryAreasParams(sellerAccountId))
                .decodeSingle<PilotoDeliveryCoverage>()
        }
    }

    /** Reads the seller's public delivery coverage (SELLER_GET_DELIVERY_COVERAGE). */
    override suspend fun getCoverage(sellerAccountId: String) = withContext(Dispatchers.IO) {
        runCatching {
            client.postgrest
                .rpc("SELLER_GET_DELIVERY_COVERAGE", GetCoverageParams(sellerAccountId))
                .decodeSingle<PilotoDeliveryCoverage>()
        }
    }

    /** Checks the seller's coverage for a buyer's county (seller_delivers_to_county). */
    override suspend fun fetchCoverage(sellerAccountId: String, county: String) = withContext(Dispatchers.IO) {
        // Same RPC as deliversToCounty, but decoded as a row. If the reply has no row, the result
        // is a success holding null rather than a failure.
        runCatching {
            client.postgrest
                .rpc("seller_delivers_to_county", DeliveryCoverageParams(sellerAccountId, county))
                .decodeSingleOrNull<DeliveryCoverageResult>()
        }
    }
}
