/*
 * Carries a nullable seller account id, serialized under the key p_seller_account_id.
 */
package com.zalrotor.app.authentication

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GetMyListedProductsParams(
    @SerialName("p_seller_account_id")
    val sellerAccountId: String?
)
