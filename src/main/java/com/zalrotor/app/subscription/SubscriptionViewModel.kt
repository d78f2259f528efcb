/*
 * Keeps the whole subscription screen state in one MutableStateFlow of SubscriptionUiState, which
 * every handler changes through update and copy. fetchTiers records the universe and hands loading
 * to LoadLaunchStateCoroutine. Selecting an option opens the payment dialog, and onConfirmPayment
 * passes the selection and phone number to PaymentOrchestrator. The orchestrator's callbacks set
 * the processing flag, the errors and success, and can start SubscriptionPollingHandler, while
 * startPollingForOrderSuccess polls an order through PaymentStatusPoller. userStatus and
 * isMaxCapReached are derived flows that run only while collected and stay active for 5000 ms
 * after the last collector leaves.
 */
package com.zalrotor.app.subscription

import javax.inject.Inject

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import android.util.Log
import com.zalrotor.app.authentication.UserRepositoryDefaults
import com.zalrotor.app.authentication.UserStatus
import com.zalrotor.app.payment.data.repository.PaymentRepository
import io.github.jan.supabase.SupabaseClient
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The repositories, the client and _uiState are internal rather than private, so any code in the
 * module can reach them; only paymentRepository is private.
 */
class SubscriptionViewModel @Inject constructor(

    internal val subscriptionRepository: SubscriptionRepository,
    internal val client: SupabaseClient, 
    private val paymentRepository: PaymentRepository,
    internal val userRepository: UserRepositoryDefaults
) : ViewModel() {

    val tag = "SubscriptionTracking"

    /**
     * Holds all screen state. update with copy replaces the whole immutable value atomically, and
     * uiState is the read-only view the UI collects.
     */
    internal val _uiState = MutableStateFlow(SubscriptionUiState())
    val uiState = _uiState.asStateFlow()

    /**
     * Read only by isMaxCapReached and set only by fetchTiers. Until fetchTiers runs it stays
     * null, so the cap reads false.
     */
    private val _currentUniverse = MutableStateFlow<String?>(null)

    /**
     * A null identity maps to a default UserStatus, which is also the value before the first
     * emission.
     */
    val userStatus: StateFlow<UserStatus> = userRepository.identityFlow.map { it?.status ?: UserStatus() }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5000),
            initialValue = UserStatus()
        )

    /**
     * The cap applies only from two active businesses. With activeBusinessCount 2, universe
     * service and currentServiceTier basic, the result is true. Tier social, a count of 1, or a
     * null or unknown universe all give false.
     */
    val isMaxCapReached: StateFlow<Boolean> = combine(_currentUniverse, userStatus) { universe, status ->
        if (status.activeBusinessCount < 2) return@combine false

        when (universe) {
            "service" -> status.currentServiceTier != "social" 
            "housing" -> status.currentHousingTier != "agency" 
            "product" -> status.currentProductTier != "dynasty"
            else -> false
        }
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5000),
        initialValue = false
    )

    /**
     * A null target falls back to the universe already in uiState, so fetchTiers(null) reloads the
     * current one; if both are null, the loader receives null.
     */
    fun fetchTiers(targetUniverse: String?) {
        val universe = targetUniverse ?: _uiState.value.currentUniverse
        // Both universe holders are set before the launch, so the cap flow and the state show the
        // new universe before any tier data arrives.
        _currentUniverse.value = universe
        _uiState.update { it.copy(currentUniverse = universe) }

        viewModelScope.launch {
            // The loader updates only tiers, branding and comparison, so currentUniverse set just
            // above stays.
            LoadLaunchStateCoroutine(this@SubscriptionViewModel, universe).invoke(this)
        }
    }

    /**
     * Every call starts a separate polling coroutine and nothing here cancels earlier ones.
     * Success closes the dialog, drops the selection and raises paymentSuccess.
     */
    fun startPollingForOrderSuccess(orderId: String) {
        viewModelScope.launch {
            // Each result clears isLoading. Failed puts its message in error and leaves the dialog
            // and the selection as they were.
            PaymentStatusPoller.pollForOrderCompletion(
                orderId = orderId,
                repository = subscriptionRepository,
                onUpdateState = { updateResult ->
                    when (updateResult) {
                        is OrderPollingResult.Success -> {
                            _uiState.update {
                                it.copy(
                                    isLoading = false,
                                    showPaymentDialog = false,
                                    selectedOption = null,
                                    paymentSuccess = true
                                )
                            }
                        }
                        is OrderPollingResult.Failed -> {
                            _uiState.update {
                                it.copy(isLoading = false, error = updateResult.message)
                            }
                        }
                    }
                }
            )
        }
    }

    /**
     * Call once the UI has reacted to paymentSuccess, so the one-shot success is not shown again on
     * the next collection.
     */
    fun consumeSuccessState() {
        _uiState.update {
            it.copy(paymentSuccess = false)
        }
    }

    /**
     * price comes from the caller and is not checked against tier.prices here.
     */
    fun onSubscriptionOptionSelected(
        tier: SubscriptionTier,
        durationKey: String,
        price: Double
    ) {
        val selectedOption = SelectedSubscriptionOption(
            tier = tier,
            durationKey = durationKey,
            price = price
        )
        // A new selection clears the previous paymentError and paymentSuccess, so the dialog opens without
        // stale results.
        _uiState.update {
            it.copy(
                selectedOption = selectedOption,
                showPaymentDialog = true,
                paymentError = null,
                paymentSuccess = false
            )
        }
    }

    /**
     * The phone number is kept for the next selection. paymentError is cleared only when an option
     * is next selected.
     */
    fun onDismissPaymentDialog() {
        _uiState.update { it.copy(selectedOption = null, showPaymentDialog = false) }
    }

    /**
     * The number is stored as typed. The only check, in onConfirmPayment, is that it is not blank.
     */
    fun onPhoneNumberChanged(newNumber: String) {
        _uiState.update { it.copy(mpesaPhoneNumber = newNumber) }
    }

    /**
     * Without a selected option this does nothing. A blank phone number sets paymentError and returns
     * before any payment coroutine is launched.
     */
    fun onConfirmPayment() {
        // Selection and phone number are read once here, so edits made while the payment runs do
        // not reach it.
        val selection = _uiState.value.selectedOption ?: return
        val phoneNumber = _uiState.value.mpesaPhoneNumber

        // isBlank rejects both an empty string and whitespace-only text; any other text is passed
        // on unchecked.
        if (phoneNumber.isBlank()) {
            _uiState.update { it.copy(paymentError = IllegalArgumentException("Phone number is required.")) }
            return
        }

        viewModelScope.launch {
            // The orchestrator reports progress only through these callbacks. onStartProcessing
            // clears paymentError, so a new attempt does not show the previous error.
            PaymentOrchestrator.orchestratePayment(
                selection = selection,
                phoneNumber = phoneNumber,
                subscriptionRepository = subscriptionRepository,
                paymentRepository = paymentRepository,
                onStartProcessing = { 
                    _uiState.update { it.copy(isProcessingPayment = true, paymentError = null) } 
                },
                onMpesaInitiationResult = { initializationResult ->
                    if (initializationResult.isSuccess) {
                        // A successful initiation only closes the dialog. paymentSuccess is set later,
                        // by onSuccessMessage or by subscription polling.
                        _uiState.update { it.copy(isProcessingPayment = false, showPaymentDialog = false) }
                    } else {
                        // A failed initiation keeps the dialog open and shows the Result's
                        // exception as paymentError.
                        _uiState.update {
                            it.copy(
                                isProcessingPayment = false,
                                paymentError = initializationResult.exceptionOrNull()
                            )
                        }
                    }
                },
                onSuccessMessage = { _ ->
                    _uiState.update {
                        // This sets paymentSuccess without closing the dialog or clearing
                        // isProcessingPayment, and the message argument is ignored.
                        it.copy(
                            paymentSuccess = true,
                            paymentError = null
                        )
                    }
                },
                onError = { err ->
                    _uiState.update {
                        // Only these two fields change; the dialog and the selection stay as they
                        // are.
                        it.copy(
                            isProcessingPayment = false,
                            paymentError = err
                        )
                    }
                },
                onStartPollingForUpdate = { businessId, oldExpiry ->
                    viewModelScope.launch {
                        // This is launched directly in viewModelScope, not as a child of the
                        // payment coroutine. The poll keeps running after orchestratePayment
                        // returns and ends when it finishes or the ViewModel is cleared.
                        SubscriptionPollingHandler.pollForSubscriptionUpdate(
                            businessId = businessId,
                            oldExpiry = oldExpiry,
                            userRepository = userRepository,
                            onUpdateState = { updateResult ->
                                when (updateResult) {
                                    is SubscriptionPollingResult.Success -> {
                                        // Same end state as a completed order poll: the dialog
                                        // closes, the selection is dropped and paymentSuccess is
                                        // raised until consumeSuccessState resets it.
                                        _uiState.update {
                                            it.copy(
                                                isLoading = false,
                                                showPaymentDialog = false,
                                                selectedOption = null,
                                                paymentSuccess = true
                                            )
                                        }
                                    }
                                    is SubscriptionPollingResult.Timeout -> {
                                        // Timeout and failure report through error rather than
                                        // paymentError, so they reach the UI even after the payment
                                        // dialog has closed.
                                        Log.e(tag, "Polling timed out in ViewModel.")
                                        _uiState.update {
                                            it.copy(
                                                isLoading = false,
                                                error = "Update timed out. Please check your subscription in 'Active Plans'."
                                            )
                                        }
                                    }
                                    is SubscriptionPollingResult.Failed -> {
                                        _uiState.update {
                                            it.copy(
                                                isLoading = false,
                                                error = "Update Error: ${updateResult.message}"
                                            )
                                        }
                                    }
                                }
                            }
                        )
                    }
                }
            )
        }
    }

    /**
     * fetchTiers, given a non-null argument, sets currentUniverse again, also sets
     * _currentUniverse, and then reloads tiers for that universe.
     */
    fun setUniverse(universe: String) {
        _uiState.update { it.copy(currentUniverse = universe) }
        fetchTiers(universe)
    }

    fun activateFreeTier(tier: SubscriptionTier) {
        viewModelScope.launch {
            Log.d(tag, "Activating free capacity profile for tier: ${tier.tierKey}")
        }
    }
}
