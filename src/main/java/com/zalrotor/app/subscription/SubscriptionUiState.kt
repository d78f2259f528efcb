package com.zalrotor.app.subscription

import com.zalrotor.app.subscription.model.LaunchComparisonConfig
import ui.LocationsUiResult

/**
 * trialActivated is the only field with a default; every other field must be given on
 * construction.
 */
data class SubscriptionUiState(
    val selectedOption: SelectedSubscriptionOption?,
    val showPaymentDialog: Boolean,
    val isProcessingPayment: Boolean,
    val mpesaPhoneNumber: String,
    val paymentError: Throwable?,
    val paymentSuccess: Boolean,
    val trialActivated: Boolean = false,
    val isLoading: Boolean,
    val branding: LaunchBranding,
    val tiersResult: LocationsUiResult,
    val launchComparison: LaunchComparisonConfig?,
    val currentUniverse: String
)
