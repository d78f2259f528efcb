/*
 * Holds the payout settings screen state; the defaults give LoadingState, false flags and null
 * optional fields.
 */
package app.coroutines

import com.zalrotor.app.payment.ui.payouts.OtpAction

/**
 * PayoutMethodItem reads isSendingOtp together with actionTargetId to mark a single card as busy.
 */
data class PayoutsUiState(
    val contentState: ScreenContent = LoadingState,
    val pendingOtpAction: OtpAction? = null,
    val showAddMethodSheet: Boolean = false,
    val showGenericOtpSheet: Boolean = false,
    val isSendingOtp: Boolean = false,
    val isPerformingAction: Boolean = false,
    val actionTargetId: String? = null,
    val error: String? = null,
    val otpErrorMessage: String? = null,
    val isFriday: Boolean = false,
    val isRequestingPayout: Boolean = false,
    val pendingPayoutRequest: Double? = null,
    val userEmail: String = ""
)
