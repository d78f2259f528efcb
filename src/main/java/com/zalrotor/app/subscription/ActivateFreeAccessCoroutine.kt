package com.zalrotor.app.subscription

import android.util.Log
import io.github.jan.supabase.postgrest.postgrest
import io.github.jan.supabase.postgrest.rpc
import kotlinx.coroutines.CoroutineScope

class ActivateFreeAccessCoroutine(
    private val repository: SubscriptionRepositoryImpl,
    private val id: Long
) {
    /**
     * Any exception from the activate_free_access call is logged and returned as a failure, not
     * thrown.
     */
    suspend operator fun invoke(scope: CoroutineScope): Result<Unit> = try {
        repository.client.postgrest.rpc("activate_free_access", FreeActivationParams(id))
        Result.success(Unit)
    } catch (e: Exception) {
        Log.e("SubscriptionRepo", "Free activation failed", e)
        Result.failure(e)
    }
}
