package app.coroutines

import com.zalrotor.app.payment.ui.payouts.OtpAction

/**
 * isSendingOtp and actionTargetId together decide which payout method card shows progress.
 */
data class PayoutsUiState(
    val contentState: ScreenContent,
    val pendingOtpAction: OtpAction?,
    val showAddMethodSheet: Boolean,
    val showGenericOtpSheet: Boolean,
    val isSendingOtp: Boolean,
    val isPerformingAction: Boolean,
    val actionTargetId: String?,
    val error: String?,
    val otpErrorMessage: String?,
    val isFriday: Boolean,
    val isRequestingPayout: Boolean,
    val userEmail: String
)
