/*
 * Renders one order card for a lazy list position: it looks up the summary at the index, decides
 * whether the card is expanded, and passes orderCard callbacks bound to that summary.
 */
package com.zalrotor.app.order_checkout_tracking.order_history

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import app.account.theme.AccountModuleColors

import com.zalrotor.app.order_checkout_tracking.data.BuyerOrderSummary

/**
 * LazyColumn item factory that renders one order card per [BuyerOrderSummary].
 */
internal class OrderSummaryItem(
    private val summaries    : List<BuyerOrderSummary>,
    private val showAll      : Boolean,
    private val selectedOrderId : String,
    private val onPay        : (BuyerOrderSummary) -> Unit,
    private val onCancel     : (BuyerOrderSummary) -> Unit,
    private val onDetails    : (BuyerOrderSummary) -> Unit,
    private val onAction     : () -> Unit,
    private val chipStyle    : AccountModuleColors,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // index must lie in 0 until summaries.size, or this lookup throws.
        val summary = summaries[index]

        // A card is expanded when all are shown or when it is the selected order.
        val isExpanded = showAll || selectedOrderId == summary.orderId

        // Each lambda captures this card's summary, so onPay, onCancel and onDetails report the
        // right order, while onAction is passed through without one. For example, with showAll
        // false and selectedOrderId "A", only order "A" is expanded.
        orderCard(
            summary    = summary,
            isExpanded = isExpanded,
            onPay      = { onPay(summary) },
            onCancel   = { onCancel(summary) },
            onDetails  = { onDetails(summary) },
            onAction   = onAction,
            chipStyle  = chipStyle,
        )
    }
}
