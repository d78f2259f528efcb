/*
 * Bundles a seller account id, an integer period count and a unit string, serialized under
 * p_-prefixed keys.
 */
package com.zalrotor.app.selling.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GetSellerKpisParams(
    @SerialName("p_seller_account_id") val pSellerAccountId: String,
    @SerialName("p_periods")           val pPeriods: Int,
    @SerialName("p_unit")              val pUnit: String,
)
