/*
 * Holds the seller order screen's state. It picks the seller account whose orders are shown, loads
 * those orders and runs the order status actions. The account id comes from the constructor
 * argument, or else from the user's profile and primary seller. It is replaced later whenever the
 * identity flow reports a different active workspace. Each path that sets currentAccountId then
 * calls fetchOrders, which reads it. Each action calls the repository and then refetches. uiState
 * carries loading, orders, error and seller flags, and events carries one-off failure messages.
 */
package com.zalrotor.app.selling.orderManagement

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.zalrotor.app.authentication.UserRepositoryDefaults
import com.zalrotor.app.order_checkout_tracking.data.OrderStatus
import com.zalrotor.app.selling.data.SellerRepository
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class OrderManagementViewmodel @AssistedInject constructor(
    private val sellerRepository: SellerRepository,
    private val userRepository: UserRepositoryDefaults,
    @Assisted private val initialSellerAccountId: String?
) : ViewModel() {

    private val _uiState = MutableStateFlow<SellerOrderUiState>(SellerOrderUiState(true, emptyList(), null, false, null))
    val uiState: StateFlow<SellerOrderUiState> = _uiState.asStateFlow()

    /**
     * With no replay or buffer, a message emitted while nothing collects is dropped, and emit
     * waits for collectors that are present.
     */
    private val _events = MutableSharedFlow<String>()
    val events: SharedFlow<String> = _events.asSharedFlow()

    /**
     * Stays null until an account is established, and fetchOrders does nothing while it is null.
     */
    private var currentAccountId: String? = null

    init {
        // 1. If we passed initial args
        val args = initialSellerAccountId?.takeIf { it.isNotBlank() && it != "none" }
        // For example, "personal_account_abc" becomes "abc" and an unprefixed id passes unchanged,
        // while blank input or "none" gives null and falls back to the profile lookup.
        val normalizedInitial = if (args != null) args.removePrefix("personal_account_") else null

        if (!normalizedInitial.isNullOrBlank()) {
            currentAccountId = normalizedInitial
            // A supplied id is taken as proof of seller status, without checking the profile.
            _uiState.update { it.copy(isSeller = true) }
            fetchOrders()
        } else {
            // 2. Fallback to checking profile/workspace internally
            fetchUserStatusAndWorkspace()
        }

        // 3. Keep listening for workspace switches across the app
        observeWorkspaceSwitches()
    }

    /**
     * The user counts as a seller only if the profile says so and a primary seller is returned; a
     * failed call in either step (getOrNull gives null) ends loading with isSeller false.
     */
    private fun fetchUserStatusAndWorkspace() {
        viewModelScope.launch {
            _uiState.update { it.copy(isLoading = true) }

            val profile = userRepository.getCurrentStatus().getOrNull()
            if (profile?.isSeller == true) {
                val personalSeller = sellerRepository.getPrimarySeller().getOrNull()
                if (personalSeller != null) {
                    currentAccountId = personalSeller.id
                    _uiState.update { it.copy(isSeller = true, isLoading = false) }
                    fetchOrders()
                } else {
                    _uiState.update { it.copy(isLoading = false, isSeller = false) }
                }
            } else {
                _uiState.update { it.copy(isLoading = false, isSeller = false) }
            }
        }
    }

    /**
     * Blank, null or "none" workspace ids are ignored, so switching to no workspace keeps the
     * previous account and its orders on screen.
     */
    private fun observeWorkspaceSwitches() {
        viewModelScope.launch {
            // If the user switches workspaces elsewhere while in this screen, update the state
            userRepository.identityFlow.map { it?.activeWorkspaceId }.distinctUntilChanged().collect { accountId ->
                if (!accountId.isNullOrBlank() && accountId != "none") {
                    val cleanId = accountId.removePrefix("personal_account_")
                    // This prevents a duplicate load: after the constructor argument
                    // "personal_account_x" sets "x", an identity emission of "personal_account_x"
                    // cleans to "x" and is skipped.
                    if (currentAccountId != cleanId) {
                        currentAccountId = cleanId
                        _uiState.update { it.copy(isSeller = true) }
                        fetchOrders()
                    }
                }
            }
        }
    }

    fun fetchOrders(){
        // The id is captured before launching, so a workspace switch mid-request does not change
        // which account this request loads.
        val accountId = currentAccountId ?: return // Do nothing if no identity established
        viewModelScope.launch {
            // A fetch clears the last error (the error screen's Retry), as the team and shop settings loads do.
            _uiState.update { it.copy(isLoading = true, error = null) }
            // On failure the previous orders stay in place.
            sellerRepository.getSellerOrders(accountId)
                .onSuccess { orders ->
                    _uiState.update { it.copy(isLoading = false, orders = orders) }
                }
                .onFailure { error ->
                    _uiState.update { it.copy(isLoading = false, error = error.message) }
                }
        }
    }

    /**
     * Only failures reach events, and the list is refetched whatever the outcome.
     */
    fun confirmDelivery(orderId: String, otp: String){
        viewModelScope.launch {
            sellerRepository.confirmDeliveryWithOtp(orderId, otp)
                .onFailure { error ->
                    _events.emit(error.message ?: "Could not confirm delivery")
                }
            fetchOrders()
        }
    }

    fun markAsPreparing(orderId: String) {
        viewModelScope.launch {
            // The returned result is not examined, and the refetch runs either way.
            sellerRepository.markAsPreparing(orderId)
            fetchOrders()
        }
    }

    fun markAsOutForDelivery(orderId: String) {
        viewModelScope.launch {
            sellerRepository.markAsOutForDelivery(orderId)
            fetchOrders()
        }
    }

    fun flagOrderIssue(orderId: String, issueType: OrderStatus, reason: String) {
        viewModelScope.launch {
            // The enum name is sent lowercased, so an entry named X_Y goes to the repository as
            // "x_y".
            sellerRepository.flagOrderIssue(orderId, issueType.name.lowercase(), reason)
            fetchOrders()
        }
    }

    /**
     * The seller account id is assisted, so instances must be created through this factory.
     */
    @AssistedFactory
    interface Factory {
        /**
         * sellerAccountId may be null, blank, "none" or prefixed, since init normalizes it.
         */
        fun create(sellerAccountId: String?): OrderManagementViewmodel
    }
}
