/*
 * Serializable business name and bio, encoded under snake_case keys; neither field may be null.
 */
package com.zalrotor.app.selling.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UpdateMySellerProfileDetails(
    @SerialName("business_name") val businessName: String,
    @SerialName("business_bio") val businessBio: String,
)
