package com.zalrotor.app.payment.data.repository

import android.util.Log
import com.zalrotor.app.payment.data.model.PayoutMethod
import io.github.jan.supabase.postgrest.postgrest
import io.github.jan.supabase.postgrest.rpc

/**
 * Any exception from the call or from decoding is logged and returned as Result.failure, so
 * callers never see a throw.
 */
private suspend fun PayoutRepositoryImpl.getPayoutMethods(sellerAccountId: String): Result<List<PayoutMethod>> {
    return try {
        val result = client.postgrest.rpc(
            function = "get_my_payout_methods",
            parameters = GetPayoutMethodsParams(sellerAccountId)
        ).decodeList<PayoutMethod>()
        Result.success(result)
    } catch (e: Exception) {
        Log.e("PayoutRepository", "Failed to get payout methods", e)
        Result.failure(e)
    }
}

private suspend fun PayoutRepositoryImpl.getWalletDetails(sellerAccountId: String): Result<WalletDetails> {
    return try {
        // decodeAs reads the response as one WalletDetails object; a shape mismatch fails like a
        // network error.
        val result = client.postgrest.rpc(
            function = "get_my_wallet_details",
            parameters = GetWalletDetailsParams(sellerAccountId)
        ).decodeAs<WalletDetails>()
        Result.success(result)
    } catch (e: Exception) {
        Log.e("PayoutRepository", "Failed to get wallet details", e)
        Result.failure(e)
    }
}
