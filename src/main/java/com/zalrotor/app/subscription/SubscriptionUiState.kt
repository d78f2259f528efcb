package com.zalrotor.app.subscription

import com.zalrotor.app.subscription.model.LaunchComparisonConfig
import com.zalrotor.app.utility_and_data.UiResult

/**
 * The first frame: nothing selected, no dialog, tiers loading for the public market.
 */
data class SubscriptionUiState(
    val selectedOption: SelectedSubscriptionOption? = null,
    val showPaymentDialog: Boolean = false,
    val isProcessingPayment: Boolean = false,
    val mpesaPhoneNumber: String = "",
    val paymentError: Throwable? = null,
    val paymentSuccess: Boolean = false,
    val trialActivated: Boolean = false,
    val isLoading: Boolean = false,
    val branding: LaunchBranding = LaunchBranding(),
    val tiersResult: UiResult<List<SubscriptionTier>> = UiResult.Loading,
    val launchComparison: LaunchComparisonConfig? = null,
    val currentUniverse: String = "public",
    val error: String? = null
)
