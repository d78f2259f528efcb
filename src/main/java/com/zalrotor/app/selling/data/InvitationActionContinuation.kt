/*
 * Both functions take an invitation id. One runs the cancel_invitation database function and the
 * other invokes the send-team-invite edge function, each wrapping any thrown Exception in
 * Result.failure without logging it.
 */
package com.zalrotor.app.selling.data

import io.github.jan.supabase.functions.functions
import io.github.jan.supabase.postgrest.postgrest
import io.github.jan.supabase.postgrest.rpc
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject

internal suspend fun cancelInvitation(
    repository: SellerRepositoryImpl,
    invitationId: Long,
): Result<Unit> = try {
    // The map key p_invitation_id names the argument the database function receives.
    repository.supabase.postgrest.rpc(function = "cancel_invitation", parameters = mapOf("p_invitation_id" to invitationId))
    Result.success(Unit)
} catch (e: Exception) {
    Result.failure(e)
}

internal suspend fun sendTeamInvite(
    repository: SellerRepositoryImpl,
    invitationId: Long,
): Result<Unit> = try {
    repository.supabase.functions.invoke(
        function = "send-team-invite",
        body = buildJsonObject { put("invitation_id", JsonPrimitive(invitationId)) },
    )
    Result.success(Unit)
} catch (e: Exception) {
    Result.failure(e)
}
