package com.zalrotor.app.payment.ui.payouts

import com.zalrotor.app.payment.data.model.PayoutMethod
import com.zalrotor.app.payment.data.model.WalletTransaction

/**
 * Sealed interface representing the UI state for the payouts screen content.
 */
sealed interface PayoutsContentState {
    data object Loading : PayoutsContentState
    data class Error(val message: String) : PayoutsContentState
    /**
     * Balance, transactions and payout methods arrive together, so the screen never shows one
     * without the others.
     */
    data class Content(
        val balance: Double,
        val transactions: List<WalletTransaction>,
        val payoutMethods: List<PayoutMethod>
    ) : PayoutsContentState
}
