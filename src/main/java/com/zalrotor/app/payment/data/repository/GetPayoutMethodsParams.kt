/*
 * Holds one seller account id, serialized under the name p_seller_account_id instead of its
 * property name.
 */
package com.zalrotor.app.payment.data.repository

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GetPayoutMethodsParams(@SerialName("p_seller_account_id") val pSellerAccountId: String)
