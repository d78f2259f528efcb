package com.zalrotor.app.databaseRepositories.product_repository

import android.util.Log
import com.zalrotor.app.database.data_classes.AttributeDefault
import common.Result
import io.github.jan.supabase.postgrest.postgrest
import io.github.jan.supabase.postgrest.rpc
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Each collection of the flow runs the RPC again. It emits Loading first, then either Success with
 * the decoded defaults or Error carrying a message meant for the user.
 */
internal class AttributeDefaultsFlow(
    private val repository: ProductRepositoryImpl,
    private val subcategoryId: String,
    private val productTypeId: String,
    private val categoryName: String
) {
    fun asFlow(): Flow<Result<List<AttributeDefault>>> = flow {
        emit(Result.Loading)
        try {
            val response =
                    repository.client
                            .postgrest
                            .rpc(
                                    function = "get_optimized_attribute_defaults",
                                    parameters =
                                            AttributeDefaultsParams(
                                                    subcategoryId = subcategoryId,
                                                    productTypeId = productTypeId,
                                                    categoryName = categoryName
                                            )
                            )

            // An empty result set decodes to an empty list, which is still emitted as Success.
            val attributeDefaults = response.decodeAs<List<AttributeDefault>>()
            emit(Result.Success(attributeDefaults))
        } catch (e: Exception) {
            // Failures from the RPC or from decoding are logged here and emitted as Result.Error
            // instead of being thrown to the collector.
            Log.e(repository.logTag, "Error fetching attribute defaults", e)
            emit(Result.Error("Could not load pre-filled details.", e))
        }
    }
}
