/*
 * Payout method kinds, serialized under the lowercase @SerialName values.
 */
package com.zalrotor.app.payment.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class PayoutMethodType {
    @SerialName("mpesa") MPESA,
    @SerialName("bank_account") BANK_ACCOUNT
}
