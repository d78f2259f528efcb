/*
 * Holds a new phone number and OTP code, serialized under their camelCase property names.
 */
package com.zalrotor.app.authentication

import kotlinx.serialization.Serializable

@Serializable
data class ConfirmPhoneChangeParams(
    val pNewPhoneNumber: String,
    val pOtpCode: String
)
