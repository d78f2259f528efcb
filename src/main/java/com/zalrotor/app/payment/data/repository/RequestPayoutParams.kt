/*
 * Serializable payout request arguments whose fields encode under p_-prefixed snake_case names.
 */
package com.zalrotor.app.payment.data.repository

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RequestPayoutParams(
    @SerialName("p_seller_account_id") val pSellerAccountId: String,
    @SerialName("p_amount") val pAmount: Double
)
