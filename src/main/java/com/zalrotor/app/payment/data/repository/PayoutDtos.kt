package com.zalrotor.app.payment.data.repository

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Rows of the payout tables that PayoutRepositoryImpl's table calls (createPayoutAccount ...
 * requestWithdrawal) write and read; the id is the database's, empty until a row comes back.
 */
@Serializable
data class PayoutAddressDto(
    val id: String = "",
    val kind: String = "address",
    val street: String,
    @SerialName("building_name") val buildingName: String? = null,
    @SerialName("is_primary") val isPrimary: Boolean,
)

@Serializable
data class PayoutMobileMoneyDto(
    val id: String = "",
    val kind: String,
    @SerialName("account_number") val accountNumber: String? = null,
    @SerialName("is_primary") val isPrimary: Boolean,
    @SerialName("building_name") val buildingName: String? = null,
)

/** Any row of payout_methods, whatever its kind. */
@Serializable
data class PayoutMethodBase(
    val id: String,
    val kind: String? = null,
    @SerialName("account_number") val accountNumber: String? = null,
    val street: String? = null,
    @SerialName("is_primary") val isPrimary: Boolean? = null,
)

@Serializable
data class OtpRequestDto(
    @SerialName("user_id") val userId: String,
    @SerialName("expires_at") val expiresAt: String,
)

@Serializable
data class BalanceDto(
    @SerialName("user_id") val userId: String? = null,
    val available: Double = 0.0,
)

@Serializable
data class WithdrawalRequestDto(
    val id: String? = null,
    @SerialName("user_id") val userId: String,
    val amount: String,
    val status: String,
)
