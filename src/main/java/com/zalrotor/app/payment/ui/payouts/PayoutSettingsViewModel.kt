/*
 * Drives a payouts screen for a seller account: it loads payout methods and wallet balances, and
 * puts adding, deleting or making primary a payout method behind a one-time code. The UI reads
 * three sources: uiState for screen data and sheet flags, the Compose-backed formState and
 * otpState for text input, and events for one-shot messages. requestOtpForAction records an action
 * as pendingOtpAction before sending the code. performActionWithOtp later submits that stored
 * action together with otpState. A successful action clears this state and reloads the screen from
 * the repository.
 */
package com.zalrotor.app.payment.ui.payouts

import android.util.Log
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.coroutines.ErrorDetail
import app.coroutines.LoadingState
import app.coroutines.PayoutsContent
import app.coroutines.PayoutsUiState
import com.zalrotor.app.authentication.UserRepositoryDefaults
import com.zalrotor.app.payment.data.model.PayoutMethodFormState
import com.zalrotor.app.payment.data.model.PayoutMethodType
import com.zalrotor.app.payment.data.repository.PayoutRepository
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import com.zalrotor.app.payment.data.repository.PayoutRepositoryImpl
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.ZoneId

/**
 * The assisted id is read two ways: cleanedAccountId feeds loading and payout requests, while
 * requestOtpForAction and performActionWithOtp pass activeSellerAccountId to the repository as
 * given.
 */
class PayoutSettingsViewModel @AssistedInject constructor(
    private val payoutRepository: PayoutRepository,
    private val userRepository: UserRepositoryDefaults,
    @Assisted private val activeSellerAccountId: String?
) : ViewModel() {
    private val _uiState = MutableStateFlow(PayoutsUiState())
    val uiState: StateFlow<PayoutsUiState> = _uiState.asStateFlow()

    /**
     * replace removes every occurrence of the prefix, so "personal_account_42" becomes "42"; a
     * null id stays null.
     */
    private val cleanedAccountId: String? = activeSellerAccountId?.replace("personal_account_", "")

    /**
     * An id that is only the prefix cleans to "" and counts as blank, so isSeller is false for it.
     */
    val isSeller: Boolean = !cleanedAccountId.isNullOrBlank()

    var formState by mutableStateOf(PayoutMethodFormState())
        private set

    var otpState by mutableStateOf("")
        private set

    private val _events = MutableSharedFlow<PayoutsEvent>()
    val events = _events.asSharedFlow()

    init {
        fetchUserEmail()

        // Any other id gets a PayoutsContent with zero balances and no methods, set here without a
        // repository call.
        if (isSeller) {
            loadInitialScreenState()
        } else {
            // Switch to empty content if not a seller
            _uiState.update {
                it.copy(
                    contentState = PayoutsContent(
                        balance = 0.0,
                        availableBalance = 0.0,
                        pendingBalance = 0.0,
                        pendingPayoutRequest = null,
                        transactions = emptyList(),
                        payoutMethods = emptyList()
                    )
                )
            }
        }
    }

    private fun fetchUserEmail() {
        viewModelScope.launch {
            // Collects for as long as viewModelScope lives; a null user or a missing email leaves
            // the last userEmail in place.
            userRepository.currentUser.collect { user -> user?.email?.let { email -> _uiState.update { it.copy(userEmail = email) } } }
        }
    }

    /**
     * Reuses the stored action and clears the typed code; with nothing pending it does nothing.
     */
    fun retryPendingOtpAction() {
        val action = _uiState.value.pendingOtpAction ?: return
        otpState = ""
        requestOtpForAction(action)
    }

    private fun requestOtpForAction(action: OtpAction) {
        // With no id it returns before any state change, so the pending action stays as it was.
        val accountId = activeSellerAccountId ?: return

        viewModelScope.launch {
            _uiState.update {
                it.copy(
                    isSendingOtp = true,
                    // The card whose method the code is for shows progress (an add has none).
                    actionTargetId = (action as? OtpAction.DeleteMethod)?.methodId ?: (action as? OtpAction.SetPrimaryMethod)?.methodId,
                    otpErrorMessage = null,
                    pendingOtpAction = action,
                    showGenericOtpSheet = false,
                    showAddMethodSheet = (action is OtpAction.AddMethod)
                )
            }

            // Every kind of action sends the same OTP request, with the action as its context.
            val otpResult = payoutRepository.sendVerificationOtp(accountId, action)

            // isSendingOtp is reset on both paths, and the add sheet closes only once the code has
            // been sent.
            otpResult.onSuccess {
                _uiState.update {
                    it.copy(
                        isSendingOtp = false,
                        showGenericOtpSheet = true,
                        showAddMethodSheet = false
                    )
                }
            }.onFailure {
                // On failure the sheets stay as set above, so an add keeps its form sheet open
                // with the error, and pendingOtpAction still holds the action for
                // retryPendingOtpAction.
                _uiState.update { s ->
                    s.copy(
                        isSendingOtp = false,
                        otpErrorMessage = it.message ?: "Failed"
                    )
                }
            }
        }
    }

    fun onAddMethodClick() {
        Log.d("PAYOUT_TRACE", "Add Method clicked. isSeller: $isSeller, ID: $cleanedAccountId")

        val accountId = cleanedAccountId
        if (accountId == null) {
            // Show a message explaining they need a brand account
            viewModelScope.launch {
                _events.emit(PayoutsEvent.Success("You must be logged into a Brand account to add payment methods."))
            }
            return
        }

        // The first method added becomes the primary one
        val content = _uiState.value.contentState as? PayoutsContent
        // While contentState is loading or an error, payoutMethods is null and isNullOrEmpty
        // treats the new method as the first, so the form starts as primary.
        val isFirst = content?.payoutMethods.isNullOrEmpty()

        formState = PayoutMethodFormState(isPrimary = isFirst)
        otpState = ""
        // Clearing pendingOtpAction makes onPrimaryActionInSheet ask for a fresh code instead of
        // submitting.
        _uiState.update { it.copy(pendingOtpAction = null, showAddMethodSheet = true, pendingPayoutRequest = null) }
    }

    fun loadInitialScreenState() {
        // 1. Ensure cleanedAccountId is not null
        val accountId = cleanedAccountId ?: return

        Log.d("PAYOUT_TRACE", "Loading state for Account: $accountId")

        // Check if today is Friday in East Africa
        val isFriday = LocalDate.now(ZoneId.of("Africa/Nairobi")).dayOfWeek == DayOfWeek.FRIDAY
        // isFriday is set before the coroutine starts, so it is updated even when loading fails.
        _uiState.update { it.copy(isFriday = isFriday) }

        viewModelScope.launch {
            // Set initial loading states
            _uiState.update { it.copy(contentState = LoadingState, otpErrorMessage = null) }

            // 2. Load the payout methods first
            val otpCheckResult = payoutRepository.getPayoutMethods(accountId)

            // A methods failure ends the load with ErrorDetail and skips the wallet and
            // pending-code checks.
            if (otpCheckResult.isFailure) {
                val failureMsg = otpCheckResult.exceptionOrNull()?.message ?: "Failed to load your data."
                _uiState.update { it.copy(contentState = ErrorDetail(failureMsg)) }
                return@launch
            } else {
                // 3. On success, load the wallet details
                val resendResult = payoutRepository.getWalletDetails(accountId)

                // A wallet failure only raises an event; the content still shows the methods, with
                // balances of 0.0, no transactions and no pending request.
                if (resendResult.isFailure) {
                    _events.emit(PayoutsEvent.Error("Could not load wallet balance."))
                }

                val data = resendResult.getOrNull()

                // Cannot throw here, because the failure case already returned.
                val payouts = otpCheckResult.getOrThrow()

                _uiState.update {
                    it.copy(
                        contentState = PayoutsContent(
                            balance = data?.balance ?: 0.0,
                            availableBalance = data?.availableBalance ?: 0.0,
                            pendingBalance = data?.pendingBalance ?: 0.0,
                            pendingPayoutRequest = data?.pendingPayoutRequest,
                            transactions = data?.transactions ?: emptyList(),
                            payoutMethods = payouts,
                        )
                    )
                }

                // Restore a pending OTP action, if there is one
                val action = payoutRepository.checkForPendingOtp(accountId).getOrNull()

                // getOrNull turns a failed check into null, which leaves pendingOtpAction as it
                // was. A restored action opens no sheet; onResumeOtpAction reopens it, and an add
                // also restores its saved form.
                action?.let { execAction ->
                    _uiState.update { it.copy(pendingOtpAction = execAction) }
                    if (execAction is OtpAction.AddMethod) {
                        formState = execAction.data
                    }
                }
            }
        }
    }

    fun onBankNameChange(name: String) {
        formState = formState.copy(
            bankName = name.take(50)
        )
    }

    fun onAccountHolderChange(name: String) {
        formState = formState.copy(
            accountHolderName = name.take(100)
        )
    }

    fun onMpesaNumberChange(number: String) {
        // Non-digits are dropped before the cut, so "0712 345 678" becomes "0712345678".
        val cleaned = number.filter { it.isDigit() }.take(10)
        formState = formState.copy(
            mpesaPhoneNumber = cleaned
        )
    }

    fun onAccountNumberChange(number: String) {
        val cleaned = number.filter { it.isDigit() }.take(20)
        formState = formState.copy(
            accountNumber = cleaned
        )
    }

    fun onFormMethodTypeChange(type: PayoutMethodType) {
        formState = formState.copy(type = type)
    }

    fun onOtpChange(code: String) {
        // Input that breaks either rule is ignored whole, so "12a" or "1234567" keeps the previous
        // code; an empty string passes and clears it.
        if (code.length <= 6 && code.all { it.isDigit() }) {
            otpState = code
        }
    }

    fun onCancelOtpAction(reload: Boolean = true) {
        otpState = ""
        _uiState.update {
            it.copy(
                showGenericOtpSheet = false,
                showAddMethodSheet = false,
                isSendingOtp = false,
                pendingOtpAction = null,
                actionTargetId = null,
                isPerformingAction = false,
                pendingPayoutRequest = null
            )
        }
        // reload is false when the caller reloads itself, as performActionWithOtp does after
        // emitting its event.
        if (reload && isSeller) loadInitialScreenState()
    }

    /**
     * Reopens the sheet for an action that survived a dismiss or a reload, without sending a new
     * code.
     */
    fun onResumeOtpAction() {
        when (val action = _uiState.value.pendingOtpAction) {
            is OtpAction.AddMethod -> {
                _uiState.update { it.copy(showAddMethodSheet = true, pendingPayoutRequest = null) }
            }
            is OtpAction.DeleteMethod, is OtpAction.SetPrimaryMethod -> {
                _uiState.update { it.copy(showGenericOtpSheet = true, pendingPayoutRequest = null) }
            }
            null -> {}
        }
    }

    /**
     * With an add already pending, a code was sent and this submits it; otherwise it asks for a
     * code for the form as it stands.
     */
    fun onPrimaryActionInSheet() {
        if (_uiState.value.pendingOtpAction is OtpAction.AddMethod) {
            performActionWithOtp()
        } else {
            // formState is only ever replaced, so the action keeps the values from this moment and
            // later edits are not submitted.
            requestOtpForAction(OtpAction.AddMethod(formState))
        }
    }

    /**
     * Unlike onCancelOtpAction, this keeps pendingOtpAction and the typed code, so the flow can be
     * resumed.
     */
    fun onDismissSheet() {
        _uiState.update { it.copy(showAddMethodSheet = false, showGenericOtpSheet = false, isSendingOtp = false, isPerformingAction = false, actionTargetId = null) }
    }

    fun deleteMethod(methodId: String) {
        if (!isSeller) return
        otpState = ""
        requestOtpForAction(OtpAction.DeleteMethod(methodId))
    }

    fun setPrimaryMethod(methodId: String) {
        if (!isSeller) return
        otpState = ""
        requestOtpForAction(OtpAction.SetPrimaryMethod(methodId))
    }

    fun performActionWithOtp() {
        val action = _uiState.value.pendingOtpAction ?: return
        val accountId = activeSellerAccountId ?: return
        // Rejects a second submission while one is running; the flag is cleared by
        // onCancelOtpAction on success or by the failure branch below.
        if (_uiState.value.isPerformingAction) return

        viewModelScope.launch {
            _uiState.update { it.copy(otpErrorMessage = null, isSendingOtp = false, showGenericOtpSheet = false, isPerformingAction = true) }

            val actionResult = when (action) {
                is OtpAction.SetPrimaryMethod -> payoutRepository.setPrimaryPayoutMethod(action.methodId, otpState)
                is OtpAction.DeleteMethod -> payoutRepository.deletePayoutMethod(action.methodId, otpState)
                is OtpAction.AddMethod -> {
                    val form = action.data
                    // Any type other than MPESA is sent as a bank account using the form's bank
                    // fields.
                    if (form.type == PayoutMethodType.MPESA) payoutRepository.addMpesaPayoutMethod(accountId, form.mpesaPhoneNumber, form.isPrimary, otpState)
                    else payoutRepository.addBankAccountPayoutMethod(accountId, form.bankName, form.accountHolderName, form.accountNumber, form.isPrimary, otpState)
                }
            }

            if (actionResult.isSuccess) {
                // Clearing without reloading, then emitting, then reloading gives exactly one load
                // after the event; all three action kinds get the same message.
                onCancelOtpAction(reload = false)
                _events.emit(PayoutsEvent.Success("Details Added"))
                loadInitialScreenState()
            } else {
                val rawMessage = actionResult.exceptionOrNull()?.message ?: "Failed"
                // pendingOtpAction is kept and the generic sheet stays hidden, so the user can
                // retry or resume with the error shown.
                _uiState.update { it.copy(otpErrorMessage = rawMessage, isPerformingAction = false) }
            }
        }
    }

    fun onRequestPayout() {
        val accountId = cleanedAccountId ?: return
        val content = _uiState.value.contentState as? PayoutsContent ?: return

        // The minimum is inclusive: 500.0 passes, while 499.99 gets the message and no request.
        if (content.availableBalance < 500.0) {
            viewModelScope.launch {
                _events.emit(PayoutsEvent.Success("You must have at least KSH 500 in your available balance for a request to be initiated."))
            }
            return
        }

        if (content.payoutMethods.isEmpty()) {
            viewModelScope.launch {
                _events.emit(PayoutsEvent.Success("Please add a withdrawal method first."))
            }
            return
        }

        // The whole available balance is requested, and map replaces the repository's success
        // value with that balance.
        viewModelScope.launch {
            // On success the generic OTP sheet opens with the requested amount as the pending
            // request, and pendingOtpAction is left as it was.
            (payoutRepository as PayoutRepositoryImpl).requestPayout(accountId, content.availableBalance).map { content.availableBalance }.fold(
                onSuccess = { method ->
                    _uiState.update { it.copy(
                        showGenericOtpSheet = true,
                        pendingPayoutRequest = method
                    ) }
                },
                onFailure = {
                    viewModelScope.launch {
                        // A failure only emits an event; no sheet opens and uiState is unchanged.
                        _events.emit(PayoutsEvent.Error(it.message ?: "Unable to process request"))
                    }
                }
            )
        }
    }

    @AssistedFactory
    interface Factory {
        /**
         * sellerAccountId becomes activeSellerAccountId; null gives a non-seller view model.
         */
        fun create(sellerAccountId: String?): PayoutSettingsViewModel
    }
}
