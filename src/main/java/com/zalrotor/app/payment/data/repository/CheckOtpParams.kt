/*
 * Wraps a single seller account id, serialized by kotlinx.serialization under the key
 * p_seller_account_id.
 */
package com.zalrotor.app.payment.data.repository

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CheckOtpParams(
    @SerialName("p_seller_account_id") val pSellerAccountId: String,
)
