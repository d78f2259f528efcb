/*
 * Pairs a seller account id with nested profile details, serialized under the p_seller_account_id
 * and p_profile_data names.
 */
package com.zalrotor.app.selling.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UpdateMySellerProfileParams(
    @SerialName("p_seller_account_id") val pSellerAccountId: String,
    @SerialName("p_profile_data") val pProfileData: UpdateMySellerProfileDetails,
)
