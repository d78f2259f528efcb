/*
 * Models a seller's payout destination for kotlinx serialization; the phone and bank fields
 * default to null when they are absent from the input.
 */
package com.zalrotor.app.payment.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PayoutMethod(
    val id: String,
    val sellerId: String,
    @SerialName("methodType")
    val methodType: PayoutMethodType,
    @SerialName("mpesaPhoneNumber")
    val mpesaPhoneNumber: String? = null,
    @SerialName("bankName")
    val bankName: String? = null,
    @SerialName("accountNumber")
    val accountNumber: String? = null,
    @SerialName("accountHolderName")
    val accountHolderName: String? = null,
    @SerialName("branchCode")
    val branchCode: String? = null,
    @SerialName("isPrimary")
    val isPrimary: Boolean,
    @SerialName("createdAt")
    val createdAt: String,
) {
    /**
     * Has no backing field, so it is never serialized; it is null without an account number,
     * otherwise up to the last four characters, e.g. "12" stays "12".
     */
    val accountNumberLast4: String?
        get() = accountNumber?.takeLast(4)
}
