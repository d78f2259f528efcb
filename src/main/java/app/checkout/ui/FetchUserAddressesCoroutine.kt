/*
 * Loads the user's addresses into the checkout state. It also keeps that state in step with the
 * cart by combining the cart flow with a mapped view of _uiState.
 */
package app.checkout.ui

import android.util.Log
import collectors.CheckoutStateCollector
import com.zalrotor.app.authentication.UserRepositoryImpl
import com.zalrotor.app.order_checkout_tracking.checkout.CheckoutViewModel
import com.zalrotor.app.order_checkout_tracking.checkout.UserAddress
import com.zalrotor.app.order_checkout_tracking.data.CartRepositoryImpl
import flows.MappedStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update

internal suspend fun fetchUserAddresses(viewModel: CheckoutViewModel) {
    val result = (viewModel.userRepository as UserRepositoryImpl).getUserAddresses()
    // On failure the state is left as it was, so any earlier addresses remain in it.
    if (result.isFailure) {
        Log.e(viewModel.TAG, "Failed to fetch user addresses", result.exceptionOrNull())
        return
    }

    val addresses = result.getOrThrow()
    // A primary address wins: [A, B(primary)] gives B. With no primary address, ia.t_2.s0 decides,
    // and its result may be null.
    val default = addresses.firstOrNull { it.isPrimary } ?: ia.t_2.s0(addresses) as UserAddress?

    viewModel._uiState.update { it.copy(availableAddresses = addresses, selectedAddress = default) }
}

/**
 * combine emits only once every source has emitted. collect then suspends for as long as the flows
 * keep running.
 */
internal suspend fun observeCart(viewModel: CheckoutViewModel) {
    combine(
        (viewModel.cartRepository as CartRepositoryImpl).cartFlow,
        ge.p_2.n(MappedStateFlow(viewModel._uiState, 3)),
        CartStateCombiner(3, 0, null)
    ).collect(CheckoutStateCollector(viewModel, 1))
}
