package com.zalrotor.app.listing_screen.useCases

import com.zalrotor.app.databaseRepositories.product_repository.ProductRepositoryListener
import io.github.jan.supabase.SupabaseClient

/**
 * Holds the repository and Supabase client and declares no members.
 */
class SubmitProductUseCase(
    private val repository: ProductRepositoryListener,
    private val client: SupabaseClient
)
