/*
 * An immutable snapshot of the seller order screen, which the list rows read.
 */
package app.ordermanagement

import com.zalrotor.app.selling.data.SellerOrderSummary

data class SellerOrderUiState(
    val isLoading: Boolean,
    val orders: List<SellerOrderSummary>,
    val error: String?,
    val isSeller: Boolean,
    val updatingOrderId: String?
)
