/*
 * Success state holding the loaded buyer order summaries, whose toString prints them under the
 * Success label.
 */
package com.zalrotor.app.order_checkout_tracking.order_history

import com.zalrotor.app.order_checkout_tracking.data.BuyerOrderSummary

data class OrdersSuccessState(val orders: List<BuyerOrderSummary>) : OrderHistoryUiState {
    override fun toString(): String = "Success(orders=$orders)"
}
