package com.zalrotor.app.payment.ui.payouts

/** One-off messages of the payout settings screen, shown in its snackbar. */
sealed interface PayoutsEvent {
    data class Success(val message: String) : PayoutsEvent
    data class Error(val message: String) : PayoutsEvent
}
