/*
 * Holds seller order screen state; it starts out loading, with no orders and no error.
 */
package com.zalrotor.app.selling.orderManagement

import com.zalrotor.app.selling.data.SellerOrderSummary

data class SellerOrderUiState(
    val isLoading: Boolean = true,
    val orders: List<SellerOrderSummary> = emptyList(),
    val error: String? = null,
    val isSeller: Boolean = false,
    val updatingOrderId: String? = null
)
