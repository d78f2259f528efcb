/*
 * Serializable seller profile whose fields map to snake_case keys through SerialName.
 */
package com.zalrotor.app.selling.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field has a default, so absent keys still decode; verificationStatus defaults to
 * "pending".
 */
@Serializable
data class SellerProfile(
    @SerialName("business_name") val businessName: String? = null,
    @SerialName("business_bio") val businessBio: String? = null,
    @SerialName("cover_photo_url") val coverPhotoUrl: String? = null,
    @SerialName("verification_status") val verificationStatus: String = "pending",
)
