/*
 * Transaction kinds; serialized JSON uses the snake_case @SerialName strings, not the constant
 * names, so renaming a constant keeps its wire form.
 */
package com.zalrotor.app.payment.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class TransactionType {
    @SerialName("sale_cleared") SALE_CLEARED,
    @SerialName("payout_processed") PAYOUT_PROCESSED,
    @SerialName("refund_debit") REFUND_DEBIT,
    @SerialName("adjustment") ADJUSTMENT
}
