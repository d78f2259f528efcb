/*
 * Dispatches a seller RPC as a suspending function object: kind picks the call, and the three
 * string fields go positionally into that call's params. Every branch targets the zalrotor_api
 * schema and catches exceptions, logging them and returning a failed Result. Success values are
 * typed Any, so callers must know from kind whether to expect Unit or a decoded Long.
 */
package com.zalrotor.app.selling.data

import android.util.Log
import io.github.jan.supabase.postgrest.postgrest
import io.github.jan.supabase.postgrest.rpc
import kotlinx.coroutines.CoroutineScope

/**
 * Runs one of the seller RPCs chosen by [kind] and wraps the outcome in a [Result]:
 * 0 flags an order issue, 1 invites a team member (yielding the new id),
 * anything else updates the seller profile details.
 */
class SellerRpcSuspendLambda(
    val firstValue: String,
    val secondValue: String,
    val thirdValue: String,
    val repository: SellerRepositoryImpl,
    val kind: Int,
) : suspend (CoroutineScope) -> Result<Any> {

    /**
     * Only 0 and 1 are matched exactly, so any other value, such as 2 or -1, runs the profile
     * update.
     */
    override suspend fun invoke(scope: CoroutineScope): Result<Any> = when (kind) {
        0 -> try {
            val params = FlagOrderIssueParams(firstValue, secondValue, thirdValue)
            // The reply is ignored, and finishing the call without an exception counts as success.
            repository.supabase.postgrest.rpc("seller_flags_order_issue", params) { schema = "zalrotor_api" }
            Result.success(Unit)
        } catch (e: Exception) {
            Log.e("SellerRepository", "flagOrderIssue RPC failed", e)
            Result.failure(e)
        }
        1 -> try {
            val params = InviteTeamMemberParams(firstValue, secondValue, thirdValue)
            val result = repository.supabase.postgrest.rpc("invite_team_member", params) { schema = "zalrotor_api" }
            // A body that can't be decoded as a Long throws, and the catch below turns it into a
            // failure.
            Result.success(result.decodeAs<Long>())
        } catch (e: Exception) {
            Log.e("SellerRepository", "Failed to invite team member", e)
            Result.failure(e)
        }
        else -> try {
            // The first value is sent on its own, while the second and third are grouped into the
            // nested details object.
            val params = UpdateMySellerProfileParams(
                firstValue,
                UpdateMySellerProfileDetails(secondValue, thirdValue)
            )
            repository.supabase.postgrest.rpc(
                "update_my_seller_profile_details",
                params
            ) { schema = "zalrotor_api" }
            Result.success(Unit)
        } catch (e: Exception) {
            Log.e("SellerRepository", "Failed to update seller profile", e)
            Result.failure(e)
        }
    }
}
