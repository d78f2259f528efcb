/*
 * Models the buyer screen as loading, loaded orders, or an error message.
 */
package com.zalrotor.app.buying

import com.zalrotor.app.order_and_checkout.BuyerOrderSummary

/**
 * Sealed, so a when needs no else branch.
 */
sealed interface BuyerScreenState {
    data object Loading : BuyerScreenState
    data class Success(val orders: List<BuyerOrderSummary>) : BuyerScreenState
    data class Error(val message: String) : BuyerScreenState
}
