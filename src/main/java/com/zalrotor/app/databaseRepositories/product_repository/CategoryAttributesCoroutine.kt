package com.zalrotor.app.databaseRepositories.product_repository

import android.util.Log
import com.zalrotor.app.database.data_classes.Attribute
import io.github.jan.supabase.postgrest.postgrest
import io.github.jan.supabase.postgrest.result.PostgrestResult
import io.github.jan.supabase.postgrest.rpc

class CategoryAttributesCoroutine(private val repository: ProductRepositoryImpl, private val categoryId: Long) {
    /**
     * RPC and decoding errors are logged and returned as a failed Result, so callers never see an
     * exception.
     */
    suspend operator fun invoke(): Result<List<Attribute>> = try {
        Log.d(repository.logTag, "Fetching attributes for category ID: $categoryId")

        val params = CategoryIdLongParams(categoryId)

        val result = repository.client.postgrest.rpc(
            "get_category_attributes",
            params,
            RpcNoOpAction
        )

        // The reified type lets the response decode straight into a list of Attribute.
        val attributes = decodeAttributes<List<Attribute>>(result)

        Result.success(attributes)
    } catch (e: Exception) {
        Log.e(repository.logTag, "Failed to fetch attributes for category $categoryId", e)
        Result.failure(e)
    }
    private inline fun <reified T : Any> decodeAttributes(result: PostgrestResult): T = result.decodeAs()
}
