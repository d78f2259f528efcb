/*
 * Looks up delivery providers and fees from a Supabase backend, running each query on the IO
 * dispatcher and returning Result values instead of throwing. Provider lookup reads the
 * delivery_providers table, while fee lookup calls a backend function and uses the first value it
 * returns.
 */
package com.zalrotor.app.order_and_checkout

import android.util.Log
import io.github.jan.supabase.SupabaseClient
import io.github.jan.supabase.postgrest.from
import io.github.jan.supabase.postgrest.postgrest
import io.github.jan.supabase.postgrest.rpc
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DeliveryRepositoryImpl @Inject constructor(
    private val supabase: SupabaseClient
) : DeliveryRepository {

    private val TAG = "DeliveryRepository"

    override suspend fun getAvailableProviders(providerKeys: List<String>): Result<List<DeliveryProvider>> = withContext(Dispatchers.IO) {
        // An empty key list returns an empty success without a network call.
        if (providerKeys.isEmpty()) return@withContext Result.success(emptyList())
        
        return@withContext try {
            val providers = supabase.from("delivery_providers")
                .select {
                    filter {
                        isIn("provider_key", providerKeys)
                        // Only rows that match a requested key and are marked active come back, so
                        // unknown or inactive keys are simply missing from the list.
                        eq("is_active", true)
                    }
                }.decodeList<DeliveryProvider>()
            
            Result.success(providers)
        } catch (e: Exception) {
            Log.e(TAG, "Failed to fetch delivery providers", e)
            Result.failure(e)
        }
    }

    override suspend fun getDeliveryFee(originArea: String, destinationArea: String): Result<Double> = withContext(Dispatchers.IO) {
        return@withContext try {
            val params = DeliveryFeeParams(originArea, destinationArea)
            val feeList = supabase.postgrest.rpc("get_delivery_fee", params)
                .decodeList<Double>()
            
            // An empty result means no fee exists for this origin and destination pair, which is
            // reported as a failure; any values after the first are ignored.
            val fee = feeList.firstOrNull()
            if (fee != null) {
                Result.success(fee)
            } else {
                Result.failure(Exception("Delivery to this area is not supported."))
            }
        } catch (e: Exception) {
            Log.e(TAG, "Failed to calculate delivery fee", e)
            Result.failure(e)
        }
    }
}
