/*
 * Injectable class that receives a ProductRepositoryListener and a ZalrotorDataStore through its
 * constructor and keeps both as private fields.
 */
package com.zalrotor.app.listing_screen.useCases

import com.zalrotor.app.dataStore.ZalrotorDataStore
import com.zalrotor.app.databaseRepositories.product_repository.ProductRepositoryListener

class InitializeProductFormUseCase @javax.inject.Inject constructor(
    private val repository: ProductRepositoryListener,
    private val zalrotorDataStore: ZalrotorDataStore
)
