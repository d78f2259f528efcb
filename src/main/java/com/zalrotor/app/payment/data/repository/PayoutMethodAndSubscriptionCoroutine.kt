package com.zalrotor.app.payment.data.repository

import android.util.Log

import io.github.jan.supabase.functions.functions
import io.github.jan.supabase.postgrest.postgrest
import io.github.jan.supabase.postgrest.rpc

import java.util.regex.Pattern

/**
 * Postgrest errors are mapped via mapException; other exceptions are logged and passed on
 * unchanged.
 */
internal suspend fun deletePayoutMethod(repository: PayoutRepositoryImpl, userId: String, methodId: String): Result<Unit> {
    return try {
        val params = DeleteMethodParams(p_user_id = userId, p_method_id = methodId)
        
        repository.client.postgrest
            .rpc("delete_payout_method", params)
            
        Result.success(Unit)
    } catch (e: io.github.jan.supabase.postgrest.exception.PostgrestRestException) {
        Result.failure(repository.mapException(e))
    } catch (e: Exception) {
        Log.e("PayoutRepository", "Failed to delete method", e)
        Result.failure(e)
    }
}

/**
 * Same error handling as deletePayoutMethod.
 */
internal suspend fun setPrimaryPayoutMethod(repository: PayoutRepositoryImpl, userId: String, methodId: String): Result<Unit> {
    return try {
        val params = SetPrimaryMethodParams(p_user_id = userId, p_method_id = methodId)
        
        repository.client.postgrest
            .rpc("set_primary_payout_method", params)
            
        Result.success(Unit)
    } catch (e: io.github.jan.supabase.postgrest.exception.PostgrestRestException) {
        Result.failure(repository.mapException(e))
    } catch (e: Exception) {
        Log.e("PayoutRepository", "Failed to set primary method", e)
        Result.failure(e)
    }
}
