/*
 * Asks for an OTP before a payout action by calling verifyOtp with the whole action. It sets
 * isSendingOtp while the call runs. On success it stores the action as pendingOtpAction and opens
 * the sheet where the code is entered. On failure it resets the flags and reports the error.
 */
package com.zalrotor.app.payment.ui.payouts

import com.zalrotor.app.payment.data.repository.PayoutRepositoryImpl
import kotlinx.coroutines.flow.update
import app.coroutines.ErrorState
import app.coroutines.SuccessState

suspend fun PayoutSettingsViewModel.runSendOtp(action: OtpAction, userId: String) {
    // Only delete and set-primary name an existing method, so AddMethod gets a null target.
    val targetId = when (action) {
        is OtpAction.DeleteMethod -> action.methodId
        is OtpAction.SetPrimaryMethod -> action.methodId
        else -> null
    }
    _uiState.update { it.copy(isSendingOtp = true, actionTargetId = targetId, error = null) }
    (payoutRepository as PayoutRepositoryImpl).verifyOtp(userId, action)
        .onSuccess {
            _uiState.update {
                val isAddMethod = action is OtpAction.AddMethod
                // For AddMethod this gives showAddMethodSheet true and showGenericOtpSheet false.
                // For DeleteMethod or SetPrimaryMethod it is the other way round.
                it.copy(pendingOtpAction = action, showAddMethodSheet = isAddMethod, showGenericOtpSheet = !isAddMethod, isSendingOtp = false, error = null)
            }
            _events.emit(SuccessState("Verification code sent to ${_uiState.value.userEmail}"))
        }
        .onFailure { e ->
            _events.emit(ErrorState(e.message ?: "Failed to send OTP."))
            // Clearing actionTargetId means no method stays marked after a failed request.
            _uiState.update { it.copy(isSendingOtp = false, actionTargetId = null, error = e.message ?: "Failed to send OTP. Please try again.") }
        }
}
