/*
 * Serializable wallet snapshot holding balances and transaction history.
 */
package com.zalrotor.app.payment.data.repository

import com.zalrotor.app.payment.data.model.WalletTransaction
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Absent available or pending balances decode as 0.0, an absent payout request as null; balance
 * and transactions must be present.
 */
@Serializable
data class WalletDetails(
    val balance: Double,
    @SerialName("available_balance") val availableBalance: Double = 0.0,
    @SerialName("pending_balance") val pendingBalance: Double = 0.0,
    @SerialName("pending_payout_request") val pendingPayoutRequest: Double? = null,
    val transactions: List<WalletTransaction>
)
