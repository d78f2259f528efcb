/*
 * Holds fee settings read from snake_case keys; any key missing from decoded input falls back to
 * its default, such as commission_rate 0.05.
 */
package com.zalrotor.app.authentication

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PlatformFeeConfig(
    @SerialName("commission_rate") val commissionRate: Double = 0.05,   // 5%
    @SerialName("min_commission") val minCommission: Double = 15.0,
    @SerialName("absorb_mpesa_fee") val absorbMpesaFee: Boolean = true
)
