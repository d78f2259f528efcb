/*
 * Serializes one seller account id under the p_seller_account_id key.
 */
package com.zalrotor.app.selling.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GetSellerProductsParams(
    @SerialName("p_seller_account_id") val pSellerAccountId: String,
)
