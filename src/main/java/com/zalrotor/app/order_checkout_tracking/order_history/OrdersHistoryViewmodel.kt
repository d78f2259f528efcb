/*
 * Drives the buyer's order history screen, starting in the loading state until a coroutine
 * launched at construction collects the order repository's stream and replaces the screen state
 * with each emitted list. A separate retry-dialog state is opened for one order only after a list
 * has loaded. The user edits a phone number in it, and that state is read when the retry is
 * confirmed. Confirming delivery and retrying payment are handed to the repositories inside
 * viewModelScope.
 */
package com.zalrotor.app.order_checkout_tracking.order_history

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalrotor.app.order_checkout_tracking.data.OrderStateMarker
import com.zalrotor.app.payment.data.repository.PaymentDataMarker
import io.github.jan.supabase.SupabaseClient
import io.github.jan.supabase.auth.auth
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class OrdersHistoryViewmodel(
    private val orderRepository: OrderStateMarker,
    private val paymentRepository: PaymentDataMarker,
    internal val supabase: SupabaseClient
) : ViewModel() {

    private val _screenState = MutableStateFlow<OrderHistoryUiState>(OrdersLoadingState)
    val screenState: StateFlow<OrderHistoryUiState> = _screenState.asStateFlow()

    internal val _retryDialogState = MutableStateFlow(RetryDialogState())
    val retryDialogState: StateFlow<RetryDialogState> = _retryDialogState.asStateFlow()

    init {
        listenForOrderUpdates()
        val session = supabase.auth.currentSessionOrNull()
        // Only whether a session exists is logged, never the access token itself.
        Log.d("OrdersViewmodel", "Current user session present: ${session != null}")
    }

    private fun listenForOrderUpdates() {
        viewModelScope.launch {
            orderRepository.observeOrdersForBuyer().collect { orders ->
                _screenState.value = OrdersSuccessState(orders)
            }
        }
    }

    fun onConfirmDeliveryClicked(orderId: String) {
        viewModelScope.launch {
            orderRepository.confirmDelivery(orderId)
        }
    }

    fun onConfirmRetryPayment() {
        val state = _retryDialogState.value
        // If no order has been chosen for retry, confirming returns without calling the payment
        // repository.
        val order = state.orderToRetry ?: return
        viewModelScope.launch {
            paymentRepository.retryPayment(order, state.phoneNumber)
        }
    }

    fun onDismissRetryDialog() {
        _retryDialogState.value = RetryDialogState()
    }

    fun onRetryPaymentClicked(orderId: String) {
        // Clicks before the first list arrives, or with an orderId absent from the current list,
        // return without opening the dialog.
        val orders = (_screenState.value as? OrdersSuccessState)?.orders ?: return
        val summary = orders.firstOrNull { it.orderId == orderId } ?: return
        viewModelScope.launch {
            _retryDialogState.value = RetryDialogState(orderToRetry = summary, isVisible = true)
        }
    }

    /**
     * Non-digit characters are dropped, so "+254 712" becomes "254712".
     */
    fun onRetryPhoneNumberChanged(newNumber: String) {
        // Keep only the digits the user typed.
        _retryDialogState.update { it.copy(phoneNumber = newNumber.filter { c -> c.isDigit() }) }
    }

    fun retry() {
        // Launches another collector in viewModelScope, and the one started during construction is
        // not cancelled here.
        listenForOrderUpdates()
    }
}
