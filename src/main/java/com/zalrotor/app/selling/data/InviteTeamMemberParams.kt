/*
 * Bundles seller account id, email and role, each serialized under its own p_-prefixed key name.
 */
package com.zalrotor.app.selling.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class InviteTeamMemberParams(
    @SerialName("p_seller_account_id") val pSellerAccountId: String,
    @SerialName("p_email") val pEmail: String,
    @SerialName("p_role") val pRole: String,
)
