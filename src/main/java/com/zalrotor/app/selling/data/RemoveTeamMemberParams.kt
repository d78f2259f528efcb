/*
 * Pairs a seller account id with the user id to remove, serialized under p_-prefixed keys.
 */
package com.zalrotor.app.selling.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RemoveTeamMemberParams(
    @SerialName("p_seller_account_id") val pSellerAccountId: String,
    @SerialName("p_user_to_remove_id") val pUserToRemoveId: String,
)
