/*
 * Holds the arguments for adding a payout method, serialized by kotlinx.serialization under the
 * snake_case keys given by each SerialName.
 */
package com.zalrotor.app.payment.data.repository

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The seller account, method type, OTP code and primary flag are required, while the phone number
 * and bank fields default to null, so a caller may leave any of them unset.
 */
@Serializable
data class AddPayoutMethodParams(
    @SerialName("p_seller_account_id") val pSellerAccountId: String,
    @SerialName("p_method_type") val pMethodType: String,
    @SerialName("p_otp_code") val pOtpCode: String,
    @SerialName("p_is_primary") val pIsPrimary: Boolean,
    @SerialName("p_mpesa_phone_number") val pMpesaPhoneNumber: String? = null,
    @SerialName("p_bank_name") val pBankName: String? = null,
    @SerialName("p_account_holder_name") val pAccountHolderName: String? = null,
    @SerialName("p_account_number") val pAccountNumber: String? = null,
    @SerialName("p_branch_code") val pBranchCode: String? = null,
)
