/*
 * Fetches one page of on-offer products from the product_offers table through Supabase Postgrest
 * and streams the outcome. The flow emits UiResult.Loading first, then either a Success holding
 * the decoded list or an Error if the query throws. Each row is decoded from raw JSON into its
 * product, offer and offer type. Rows that miss a part or fail to decode are logged and dropped,
 * so a page can hold fewer items than pageSize. The whole flow runs on the injected io dispatcher.
 */
package com.zalrotor.app.databaseRepositories.offerRepository

import android.util.Log
import com.zalrotor.app.database.data_classes.Offer
import com.zalrotor.app.database.data_classes.OfferType
import com.zalrotor.app.database.data_classes.Product
import com.zalrotor.app.databaseRepositories.product_repository.CoroutineDispatchers
import com.zalrotor.app.utility_and_data.UiResult
import io.github.jan.supabase.SupabaseClient
import io.github.jan.supabase.postgrest.postgrest
import io.github.jan.supabase.postgrest.query.Columns
import io.github.jan.supabase.postgrest.query.Order
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.decodeFromJsonElement
import kotlin.time.Clock
import javax.inject.Inject

class OffersRepositoryImpl  @Inject constructor(
    val client: SupabaseClient,
    private val dispatcher: CoroutineDispatchers

):OffersRepository {
    override suspend fun getOfferProducts(
        pageSize: Int,
        page: Int
    ): Flow<UiResult<List<ProductWithOfferDetails>>> = flow {
        emit(UiResult.Loading)
        try {
            // Pages start at 1 and the range bounds are inclusive, so page 2 with pageSize 20
            // gives from 20 and to 39.
            val from = (page - 1) * pageSize
            val to = from + pageSize - 1
            val now = Clock.System.now().toString()

            // The joined tables bring extra columns, and ignoring unknown keys keeps them from
            // failing the decode.
            val json = Json { ignoreUnknownKeys = true }

            // Selects every product_offers column plus the embedded product, its offer and that
            // offer's type; the aliases product, offer and offerType become the JSON keys read
            // below.
            val productsOfType = client.postgrest.from("product_offers")
                .select(
                    columns = Columns.raw(
                        """
                            *,
                            product:products!inner(*),
                            offer:offers(
                                *,
                                offerType:offer_types(*)
                            )
                        """.trimIndent()
                    )
                ) {
                    filter {
                        // The product is embedded with !inner, so this drops the rows whose
                        // product is not on offer before the range is taken.
                        eq("product.is_offer", true)

                    }
                    // Newest rows come first by the product_offers created_at column, so
                    // consecutive pages follow one descending order.
                    order("created_at", Order.DESCENDING)
                    // The range is applied after the filter and the order, so it counts only
                    // matching rows.
                    range(from.toLong(), to.toLong())
                }
                .decodeList<JsonObject>()
                .mapNotNull { data ->
                    try {
                        // Returning null from mapNotNull skips a row that lacks a part instead of
                        // failing the whole page.
                        val productData = data["product"]?.jsonObject ?: return@mapNotNull null
                        val product: Product = json.decodeFromJsonElement(productData)
                        Log.d("OffersError", "Fetched product: $product")

                        val offerData = data["offer"]?.jsonObject ?: return@mapNotNull null
                        val offer: Offer = json.decodeFromJsonElement(offerData)
                        Log.d("OffersError", "Fetched offer: $offer")

                        // The offer type is nested inside the offer object, not at the top level
                        // of the row.
                        val offerTypeData = offerData["offerType"]?.jsonObject ?: return@mapNotNull null
                        val offerType: OfferType = json.decodeFromJsonElement(offerTypeData)
                        Log.d("OffersError", "Fetched offerType: $offerType")


                        ProductWithOfferDetails(
                            product = product,
                            offer = offer,
                            offerType = offerType
                        )
                    } catch (e: Exception) {
                        Log.e("OffersError", "Error processing product data: ${e.message}", e)
                        null
                    }
                }

            Log.d("OffersError", "Fetched ${productsOfType.size} offer products for page $page")
            // Success can carry an empty list when the page lies past the end or every row was
            // dropped.
            emit(UiResult.Success(productsOfType))
        } catch (e: Exception) {
            Log.e("OffersError", "Error getting offer products: ${e.message}", e)
            // Query or network failures land here, and the message falls back to a fixed text when
            // the exception has none.
            emit(UiResult.Error(e, e.message ?: "Failed to fetch product types"))
        }
    }.flowOn(dispatcher.io)
}
