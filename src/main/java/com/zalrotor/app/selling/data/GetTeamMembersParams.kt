/*
 * Holds a seller account id, encoded by kotlinx.serialization as p_seller_account_id.
 */
package com.zalrotor.app.selling.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GetTeamMembersParams(
    @SerialName("p_seller_account_id") val pSellerAccountId: String,
)
