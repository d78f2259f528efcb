package app.checkout.ui

import com.zalrotor.app.order_checkout_tracking.data.DeliveryProvider

// Holds a DeliveryProvider with its fee and loading state.
data class DeliveryOption(
    val provider: DeliveryProvider,
    val fee: Double?,
    val isLoading: Boolean
)
