/*
 * Immutable payouts screen state whose defaults mean loading content, no pending OTP action, no
 * open sheets, no work in flight and no error.
 */
package com.zalrotor.app.payment.ui.payouts

data class PayoutsUiState(
    val contentState: PayoutsContentState = PayoutsContentState.Loading,
    val pendingOtpAction: OtpAction? = null,
    val showAddMethodSheet: Boolean = false,
    val showGenericOtpSheet: Boolean = false,
    val isSendingOtp: Boolean = false,
    val isPerformingAction: Boolean = false,
    val actionTargetId: String? = null,
    val error: String? = null,
)
