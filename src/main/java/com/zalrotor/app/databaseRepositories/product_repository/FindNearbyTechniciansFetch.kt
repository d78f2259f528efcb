package com.zalrotor.app.databaseRepositories.product_repository

import android.util.Log
import com.zalrotor.app.technician.TechnicianPro
import io.github.jan.supabase.postgrest.postgrest
import io.github.jan.supabase.postgrest.rpc
import kotlinx.coroutines.CoroutineScope

/**
 * Looks up technicians within radius kilometres, returning at most limit rows, or a failure result
 * on any error.
 */
class FindNearbyTechniciansFetch(
    private val searchTerm: String,
    private val location: String,
    private val serviceArea: String,
    private val urgency: String,
    private val radius: Int,
    private val limit: Int,
    private val repository: ProductRepositoryImpl
): suspend (CoroutineScope) -> Result<List<TechnicianPro>> {
    override suspend fun invoke(scope: CoroutineScope): Result<List<TechnicianPro>> =
        try {
            // These field names become the named arguments of the database function, so they must
            // match its parameter names.
            val params = FindTechParams(
                p_search_term = searchTerm,
                p_location = location,
                p_service_area = serviceArea,
                p_urgency = urgency,
                p_radius_km = radius,
                p_limit = limit
            )

            val response = repository.client.postgrest.rpc(
                function = "find_nearby_technicians",
                parameters = params
            )

            // A response that does not decode into the list also ends up as a failure result.
            Result.success(response.decodeAs<List<TechnicianPro>>())

        } catch (e: Exception) {
            Log.e(repository.logTag, "Failed to find professionals", e)
            Result.failure(e)
        }
}
