/*
 * Renders one row of the seller order list: the summary at the given index becomes a
 * SellerOrderCard whose callbacks send status changes and clicks to the viewmodel. Tapping the
 * customer number copies it and then shows a snackbar. The row reads updatingOrderId from the
 * shared UI state on each composition, so the card's busy flag follows whichever order the
 * viewmodel is updating.
 */
package app.ordermanagement

import android.content.ClipData
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.platform.Clipboard
import androidx.compose.ui.platform.toClipEntry
import com.zalrotor.app.selling.data.SellerOrderSummary
import com.zalrotor.app.selling.orderManagement.OrderManagementViewmodel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class SellerOrderListItem(
    private val orders: List<SellerOrderSummary>,
    private val viewmodel: OrderManagementViewmodel,
    private val scope: CoroutineScope,
    private val clipboardManager: Clipboard,
    private val uiState: State<SellerOrderUiState>,
    private val snackbarHostState: SnackbarHostState,
) {
    @Composable
    operator fun invoke(
        itemScope: LazyItemScope,
        index: Int,
    ) {
        // The index must fall within orders, or get throws IndexOutOfBoundsException, so orders
        // should be the same list whose size the lazy list uses.
        val summary = orders.get(index)
        val id = summary.orderId
        // The card is marked busy only when its id equals the state's updatingOrderId; if both are
        // null, the comparison is also true.
        val updatingOrderId = (
            uiState.value.updatingOrderId == id
        )
        SellerOrderCard(
            order = summary,
            isUpdating = updatingOrderId,
            onAccept = {
                    viewmodel.onUpdateOrderStatus(
                        orderId = id,
                        status = "awaiting_payment"
                    )
            },
            onReject = {
                    viewmodel.onUpdateOrderStatus(
                        orderId = id,
                        status = "declined",
                        isRejection = true
                    )
            },
            onItemClick = { _ -> viewmodel.onOrderClick(id) },
            onCustomerNumberClick = { customerNumber ->
                    scope.launch {
                        // Both steps run in one coroutine on scope, so the snackbar appears only
                        // after setClipEntry returns.
                        clipboardManager.setClipEntry(
                            ClipData.newPlainText(
                                "Customer Number",
                                customerNumber
                            ).toClipEntry()
                        )
                        snackbarHostState.showSnackbar("Copied to clipboard")
                    }
            },
            onConfirmOrder = { _, _ ->
                if (id != null) {
                    // Confirmation is sent only when the order has an id.
                    viewmodel.onUpdateOrderStatus(
                        id,
                        "confirmed"
                    )
                }
            }
        )
    }
}
