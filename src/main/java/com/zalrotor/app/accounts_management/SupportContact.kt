/*
 * Carries support contact details that kotlinx.serialization reads and writes under each
 * SerialName key, with defaults filling any missing key.
 */
package com.zalrotor.app.accounts_management

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The single phone and whatsapp values are nullable, while the plural lists each default to one
 * SupportContactOption, so both forms can be present together.
 */
@Serializable
data class SupportContact(
    @SerialName("website")
    val website: String = "https://support.example",
    @SerialName("email")
    val email: String = "help@support.example",
    @SerialName("phone")
    val phone: String? = null,
    @SerialName("phones")
    val phones: List<SupportContactOption> = listOf(
        SupportContactOption(label = "General support", value = "0700000001"),
    ),
    @SerialName("whatsapp")
    val whatsapp: String? = null,
    @SerialName("whatsapps")
    val whatsapps: List<SupportContactOption> = listOf(
        SupportContactOption(label = "General support", value = "+254700000001"),
    ),
    @SerialName("socials")
    val socials: SupportSocials = SupportSocials(),
)
