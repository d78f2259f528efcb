/*
 * Carries an order id, issue status and reason, serialized with kotlinx under the p_-prefixed keys
 * shown.
 */
package com.zalrotor.app.selling.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FlagOrderIssueParams(
    @SerialName("p_order_id") val pOrderId: String,
    @SerialName("p_issue_status") val pIssueStatus: String,
    @SerialName("p_reason") val pReason: String,
)
