/*
 * Wraps one seller account id, serialized under the key p_seller_account_id.
 */
package com.zalrotor.app.selling.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GetMySellerProfileParams(@SerialName("p_seller_account_id") val pSellerAccountId: String)
