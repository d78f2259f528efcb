package com.zalrotor.app.selling.sellerSettings

/**
 * One-time results of saving the seller settings, each with the message to show.
 */
sealed interface SellerSettingsEvent {
    data class SaveSuccess(val message: String) : SellerSettingsEvent
    data class SaveError(val message: String) : SellerSettingsEvent
}
