/*
 * Holds one invite token, which serialization writes under the key p_token.
 */
package com.zalrotor.app.selling.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class AcceptInviteParams(
    @SerialName("p_token") val pToken: String,
)
