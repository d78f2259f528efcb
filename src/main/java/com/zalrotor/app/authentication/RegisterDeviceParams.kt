/*
 * Carries one non-null token string, serialized under the key p_fcm_token.
 */
package com.zalrotor.app.authentication

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RegisterDeviceParams(
    @SerialName("p_fcm_token") val fcmToken: String
)
