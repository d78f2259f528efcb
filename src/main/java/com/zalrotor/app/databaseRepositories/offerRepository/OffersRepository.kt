/*
 * Contract for fetching one page of products with their offer details, streamed as UiResult
 * values.
 */
package com.zalrotor.app.databaseRepositories.offerRepository

import com.zalrotor.app.utility_and_data.UiResult
import kotlinx.coroutines.flow.Flow

interface OffersRepository {
    suspend fun getOfferProducts(
        pageSize: Int,
        page: Int
    ): Flow<UiResult<List<ProductWithOfferDetails>>>
}
