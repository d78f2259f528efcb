/*
 * Serializable pair of a method id and an OTP code, each keyed by its property name.
 */
package com.zalrotor.app.payment.data.repository

import kotlinx.serialization.Serializable

@Serializable
data class DeleteMethodParams(
    val pMethodId: String,
    val pOtpCode: String
)
