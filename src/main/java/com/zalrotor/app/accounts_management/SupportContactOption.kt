/*
 * Pairs a display label with a contact value, and decoding requires both keys.
 */
package com.zalrotor.app.accounts_management

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SupportContactOption(
    @SerialName("label")
    val label: String,
    @SerialName("value")
    val value: String,
)
