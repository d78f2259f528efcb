/*
 * Carries a report's target type, id and reason, each serialized under its prefixed key below.
 */
package com.zalrotor.app.community.data.repository

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ReportParams(
    @SerialName("p_target_type") val targetType: String,
    @SerialName("p_target_id") val targetId: String,
    @SerialName("p_reason") val reason: String
)
