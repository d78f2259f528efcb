/*
 * Carries launch button labels and a pioneer flag, read from snake_case JSON keys.
 */
package com.zalrotor.app.subscription

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Any missing key decodes to the default value shown.
 */
@Serializable
data class LaunchBranding(
    @SerialName("is_pioneer_active") val isPioneerActive: Boolean = true,
    @SerialName("join_button_text") val joinButtonText: String = "Subscribe",
    @SerialName("extend_button_text") val extendButtonText: String = "Extend Plan"
)
