package com.zalrotor.app.authentication

import kotlinx.serialization.Serializable

@Serializable
private data class ConfirmPhoneChangeParams(
    val pNewPhoneNumber: String,
    val pOtpCode: String
)
