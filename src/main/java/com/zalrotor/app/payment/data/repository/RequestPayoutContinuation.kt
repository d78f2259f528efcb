package com.zalrotor.app.payment.data.repository

import io.github.jan.supabase.postgrest.postgrest
import io.github.jan.supabase.postgrest.rpc

private suspend fun PayoutRepositoryImpl.requestPayout(sellerAccountId: String, amount: Double): Result<Unit> {
    return try {
        // The RPC response is not decoded, so success only means the call did not throw.
        client.postgrest.rpc(
            function = "request_payout",
            parameters = RequestPayoutParams(sellerAccountId, amount)
        )
        Result.success(Unit)
    } catch (e: Exception) {
        Result.failure(e)
    }
}
