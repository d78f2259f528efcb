package com.zalrotor.app.buying

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalrotor.app.order_and_checkout.OrderRepository
import com.zalrotor.app.order_and_checkout.OrderRepositoryImpl
import com.zalrotor.app.order_and_checkout.PaymentIntent
import com.zalrotor.app.payment.data.repository.PaymentRepository
import com.zalrotor.app.utility_and_data.DataStream
import io.github.jan.supabase.SupabaseClient
import io.github.jan.supabase.auth.auth
import io.github.jan.supabase.postgrest.from
import io.github.jan.supabase.postgrest.query.Columns
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import javax.inject.Inject

class OrdersViewmodel @Inject constructor(
    private val orderRepository: OrderRepository,
    private val paymentRepository: PaymentRepository,
    private val supabase : SupabaseClient
) : ViewModel() {

    private val _screenState = MutableStateFlow<BuyerScreenState>(BuyerScreenState.Loading)
    val screenState: StateFlow<BuyerScreenState> = _screenState.asStateFlow()

    private val _retryDialogState = MutableStateFlow(RetryDialogState())
    val retryDialogState: StateFlow<RetryDialogState> = _retryDialogState.asStateFlow()

    init {
        listenForOrderUpdates()
        // Only whether a session exists is logged, never the session itself.
        val token = supabase.auth.currentSessionOrNull()
        Log.d("OrdersViewmodel", "Current user session present: ${token != null}")
    }

    private fun listenForOrderUpdates() {
        viewModelScope.launch {
            orderRepository.getOrderHistoryStream().collect { dataStream ->
                _screenState.value = when (dataStream) {
                    is DataStream.Loading -> if (_screenState.value !is BuyerScreenState.Success) BuyerScreenState.Loading else _screenState.value
                    is DataStream.Success -> BuyerScreenState.Success(dataStream.data)
                    is DataStream.Error -> BuyerScreenState.Error(dataStream.error.message ?: "An unknown error occurred.")
                }
            }
        }
    }


    /**
     * The history again, for the account now signed in (this view model and its stream outlive a sign-out). The list
     * held until now is dropped first, so no other account's orders show while the fetch runs.
     */
    fun refresh() {
        _screenState.value = BuyerScreenState.Loading
        (orderRepository as OrderRepositoryImpl).refresh()
    }

    fun retry() {
        // The history asked for again: the stream is shared and holds its last answer, so another collection only repeated a failure.
        refresh()
    }

    /**
  Fetches the order's payment intent and opens the retry dialog.
     */
    fun onRetryPaymentClicked(orderId: String) {
        // Does nothing unless the list is showing and still contains this order.
        val successState = _screenState.value as? BuyerScreenState.Success ?: return
        val orderToRetry = successState.orders.firstOrNull { it.orderId == orderId } ?: return
        viewModelScope.launch {
            try {
                val details = supabase.from("orders")
                    .select(Columns.list("payment_intent")) {
                        filter {
                            eq("id", orderId)
                        }
                    }
                    .decodeAs<List<OrderPaymentIntentDto>>()
                    .firstOrNull()

                // Any other value, including a missing row or a null column, falls back to
                // FULL_PAYMENT.
                val paymentIntent = if (details?.paymentIntent == "COMMITMENT_FEE") {
                    PaymentIntent.COMMITMENT_FEE
                } else {
                    PaymentIntent.FULL_PAYMENT
                }

                _retryDialogState.value =  RetryDialogState(
                    isVisible = true,
                    orderToRetry = orderToRetry,
                    paymentIntent = paymentIntent
                )


            } catch (e: Exception) {
                Log.e("BuyerViewModel", "Failed to get order details for retry", e)
                // We'll open the dialog with a default paymentIntent to allow the user to retry.
                _retryDialogState.value = RetryDialogState(
                    isVisible = true,
                    orderToRetry = orderToRetry,
                    paymentIntent = PaymentIntent.FULL_PAYMENT // Default to full payment
                )
            }
        }
    }

    fun onDismissRetryDialog() {
        // Reset to the default closed state
        _retryDialogState.value = RetryDialogState()
    }

    fun onRetryPhoneNumberChanged(newNumber: String) {
        // Keeps digits only, e.g. "+254 712-34" becomes "25471234".
        _retryDialogState.update { it.copy(phoneNumber = newNumber.filter { char -> char.isDigit() }) }
    }

    fun onConfirmRetryPayment() {
        // Taken before launching so that phone edits made while the request runs do not change
        // what is sent.
        val stateSnapshot = _retryDialogState.value
        val orderToRetry = stateSnapshot.orderToRetry ?: return

        viewModelScope.launch {
            // Clears any earlier error so a stale message is not shown during the new attempt.
            _retryDialogState.update { it.copy(isProcessing = true, error = null) }

            // use the paymentIntent from the stateSnapshot
            val result = paymentRepository.initiateMpesaPayment(
                orderId = orderToRetry.orderId,
                phoneNumber = stateSnapshot.phoneNumber, // <-- Use snapshot's phone number
                paymentIntent = stateSnapshot.paymentIntent // <-- Use snapshot's payment intent
            )

            // Resetting to the default state closes the dialog and also clears isProcessing.
            if (result.isSuccess) {
                onDismissRetryDialog()
            }

            // On failure the dialog stays open with isProcessing cleared and the error kept for
            // display.
            result.exceptionOrNull()?.let { error ->
                _retryDialogState.update { it.copy(isProcessing = false, error = error) }
            }
        }
    }

    fun onConfirmDeliveryClicked(orderId: String) {
        viewModelScope.launch {
            // Failures are logged and shown to the user.
            orderRepository.confirmDelivery(orderId).onFailure { error ->
                Log.e("BuyerViewModel", "Delivery confirmation failed", error)
                _screenState.value = BuyerScreenState.Error(error.message ?: "Delivery confirmation failed.")
            }
        }
    }
}
