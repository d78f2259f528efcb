/*
 * Holds support social links as a serializable record; keys missing from decoded input take the
 * defaults below.
 */
package com.zalrotor.app.accounts_management

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field is nullable, so an explicit null overrides a default; only instagram defaults to
 * null.
 */
@Serializable
data class SupportSocials(
    @SerialName("facebook")
    val facebook: String? = "https://web.facebook.com/examplesupport",
    @SerialName("x")
    val x: String? = "https://x.com/ExampleSupport",
    @SerialName("instagram")
    val instagram: String? = null
)
