/*
 * Joins the repository's category and brand flows with the data store's saved-user flow into one
 * InitializationResult stream for the product form.
 */
package com.zalrotor.app.public_product_section.product_upload_section.useCases

import com.zalrotor.app.dataStore.ZalrotorDataStore
import com.zalrotor.app.databaseRepositories.product_repository.ProductRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

class InitializeProductFormUseCase @Inject constructor(
    private val repository: ProductRepository,
    private val zalrotorDataStore: ZalrotorDataStore
) {
    operator fun invoke(): Flow<InitializationResult> {
        // Emits nothing until all three flows have emitted once, then re-emits with the latest
        // values whenever any one of them emits.
        return combine(
            repository.getCategorySummaries(),
            repository.getBrandsFlow(),
            zalrotorDataStore.getSavedUserFlow()
        ) { categoryResult, brandResult, user ->
            InitializationResult(categoryResult, brandResult, user)
        }
    }
}
