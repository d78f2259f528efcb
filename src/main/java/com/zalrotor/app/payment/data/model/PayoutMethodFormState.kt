/*
 * Holds the serializable input of a payout method form, defaulting to a primary M-Pesa entry; each
 * validity check reads only its own fields and ignores type.
 */
package com.zalrotor.app.payment.data.model

import java.util.regex.Pattern
import kotlinx.serialization.Serializable

@Serializable
data class PayoutMethodFormState(
    val type: PayoutMethodType = PayoutMethodType.MPESA,
    val mpesaPhoneNumber: String = "",
    val bankName: String = "",
    val accountHolderName: String = "",
    val accountNumber: String = "",
    val isPrimary: Boolean = true,
    val error: String? = null
) {
    // Ten digits starting with 01 or 07.
    fun isMpesaFormValid(): Boolean =
        Pattern.matches("^((01)|(07))\\d{8}$", mpesaPhoneNumber)

    /**
     * Needs non-whitespace bank and holder names and an account number of at least six characters
     * of any kind, so "12345" fails.
     */
    fun isBankFormValid(): Boolean =
        !bankName.isBlank() &&
            !accountHolderName.isBlank() && accountNumber.length > 5
}
