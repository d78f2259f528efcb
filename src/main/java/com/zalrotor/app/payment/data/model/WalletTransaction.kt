/*
 * Represents one wallet ledger entry for kotlinx serialization, mapping snake_case keys to
 * property names.
 */
package com.zalrotor.app.payment.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Fields with null defaults may be missing from the serialized input and then stay null.
 */
@Serializable
data class WalletTransaction(
    val id: Long,
    val amount: Double,
    val type: TransactionType,
    @SerialName("created_at") val createdAt: String,
    @SerialName("reference_order_id") val orderId: String? = null,
    @SerialName("gross_amount") val grossAmount: Double? = null,
    @SerialName("platform_commission") val platformCommission: Double? = null,
    @SerialName("mpesa_fee") val mpesaFee: Double? = null
) {
    /**
     * True only for cleared sales that carry a gross amount, but commission and fee may still be
     * null.
     */
    val hasFeeBreakdown get() = type == TransactionType.SALE_CLEARED && grossAmount != null
}
