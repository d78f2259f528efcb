/*
 * Renders one seller order row in a lazy list. It takes the order at the index, flags it as busy
 * when the UI state's updating id matches, and gives the card callbacks that send status changes
 * and the delivery OTP to the view model. Copying writes plain text to the system clipboard and
 * then shows a snackbar.
 */
package com.zalrotor.app.selling.orderManagement

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

import com.zalrotor.app.selling.data.SellerOrderSummary

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Content of one row in the seller's order list.
@Composable
private fun LazyItemScope.SellerOrderItemContent(
    items: List<SellerOrderSummary>,
    index: Int,
    viewModel: OrderManagementViewmodel,
    context: Context,
    coroutineScope: CoroutineScope,
    uiState: State<SellerOrderUiState>,
    snackbarHostState: SnackbarHostState
) {
    val order = items[index]
    // The state holds a single updating id, so at most one row shows as updating.
    val isUpdating = uiState.value.updatingOrderId == order.orderId

    SellerOrderCard(
        order = order,
        isUpdating = isUpdating,
        onMarkAsPreparing = { viewModel.markAsPreparing(order.orderId) },
        onMarkAsOutForDelivery = { viewModel.markAsOutForDelivery(order.orderId) },
        onConfirmDelivery = { otp ->
            viewModel.confirmDelivery(order.orderId, otp)
        },
        onCopyToClipboard = { text ->
            val clipboard =
                context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

            val clip = ClipData.newPlainText("Zalrotor Order Detail", text)

            clipboard.setPrimaryClip(clip)

            coroutineScope.launch {
                // showSnackbar suspends until the snackbar is dismissed, so it runs in a launched
                // coroutine, not the click callback.
                snackbarHostState.showSnackbar("Copied to clipboard")
            }
        }
    )
}
