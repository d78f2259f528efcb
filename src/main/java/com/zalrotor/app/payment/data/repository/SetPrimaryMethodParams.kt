/*
 * Serializable primary-method arguments; without SerialName, fields encode as pMethodId and
 * pOtpCode.
 */
package com.zalrotor.app.payment.data.repository

import kotlinx.serialization.Serializable

@Serializable
data class SetPrimaryMethodParams(
    val pMethodId: String,
    val pOtpCode: String
)
