/*
 * Runs a payout-method change once the user has entered an OTP, passing the current OTP state from
 * getOtpState() into every repository call. Before the request it marks the UI as busy. Adding a
 * method goes to either the M-Pesa or the bank-account call, based on the method type. On success
 * it emits a message for that kind of action and calls onCancelOtpAction(true). On failure it
 * emits an error event, clears the busy flag and stores an error message.
 */
package com.zalrotor.app.payment.ui.payouts

import com.zalrotor.app.payment.data.model.PayoutMethodType
import com.zalrotor.app.payment.data.repository.PayoutRepositoryImpl
import kotlinx.coroutines.flow.update
import app.coroutines.ErrorState
import app.coroutines.SuccessState

suspend fun PayoutSettingsViewModel.executeOtpAction(action: OtpAction, userId: String) {
    val repo = payoutRepository as PayoutRepositoryImpl
    // Any earlier error is cleared here, so a message left over from a previous attempt is not
    // shown while this request runs.
    _uiState.update { it.copy(isPerformingAction = true, error = null) }
    val result = when (action) {
        is OtpAction.AddMethod -> {
            val data = action.data
            // Only the phone number is sent for M-Pesa. Every other PayoutMethodType falls through
            // to the bank-account branch, which uses the bank name, account holder and account
            // number.
            if (data.type == PayoutMethodType.MPESA) {
                repo.addMpesaPayoutMethod(userId, data.mpesaPhoneNumber, data.isPrimary, getOtpState())
            } else {
                repo.addBankAccountPayoutMethod(userId, data.bankName, data.accountHolderName, data.accountNumber, data.isPrimary, getOtpState())
            }
        }
        is OtpAction.DeleteMethod -> repo.deletePayoutMethod(action.methodId, getOtpState())
        is OtpAction.SetPrimaryMethod -> repo.setPrimaryPayoutMethod(action.methodId, getOtpState())
    }
    result.onSuccess {
        _events.emit(SuccessState(
            when (action) {
                is OtpAction.AddMethod -> "Payout method added."
                is OtpAction.DeleteMethod -> "Method deleted."
                is OtpAction.SetPrimaryMethod -> "Primary method updated."
            }
        ))
        onCancelOtpAction(true)
    }.onFailure { e ->
        _events.emit(ErrorState(e.message ?: "Action failed."))
        // isPerformingAction is reset only on this path. The success path never clears it itself
        // and leaves that to onCancelOtpAction.
        _uiState.update { it.copy(isPerformingAction = false, error = e.message ?: "Verification failed. Please retry.") }
    }
}
