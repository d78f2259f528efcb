package com.zalrotor.app.databaseRepositories.product_repository

import android.util.Log
import io.github.jan.supabase.postgrest.postgrest
import io.github.jan.supabase.postgrest.rpc

internal suspend fun ProductRepositoryImpl.getListingUsage(
        batch: String,
        universe: String,
        specializationId: Long?
    ): Result<UsageStats> {
        return try {
            val response = client.postgrest.rpc(
                function = "get_listing_usage",
                parameters = GetListingUsageParams(
                    p_batch_id = batch,
                    p_universe_key = universe,
                    p_specialization_id = specializationId
                )
            )
            Result.success(response.decodeAs<UsageStats>())
        } catch (e: Exception) {
            Log.e(logTag, "getListingUsage failed for universe: $universe", e)
            Result.failure(e)
        }
    }

    internal suspend fun ProductRepositoryImpl.suggestCategory(
        query: String,
        universe: String,
        specializationId: Long?
    ): Result<CategorySuggestion?> {
        // The embedding is sent as a bracketed text list, e.g. [0.1,0.2,0.3]. A null
        // specializationId is passed through unchanged. When no embedding is produced, this
        // returns failure without calling the RPC.
        return try {
            // 1. Vectorize
            val embedding = vectorizeProduct(query, "")
                ?: return Result.failure(Exception("Failed to generate embedding"))

            // 2. RPC with Specialization
            val response = client.postgrest.rpc(
                function = "suggest_product_category",
                parameters = SuggestCategoryParams(
                    embedding = "[" + embedding.joinToString(",") + "]",
                    p_universe_key = universe,
                    p_specialization_id = specializationId
                )
            )

            // A response that cannot be decoded as one suggestion yields success with null rather
            // than a failure.
            val suggestion = try { response.decodeAs<CategorySuggestion>() } catch (_: Exception) { null }

            Result.success(suggestion)
        } catch (e: Exception) {
            Log.e("ProductRepository", "suggestCategory failed", e)
            Result.failure(e)
        }
    }
