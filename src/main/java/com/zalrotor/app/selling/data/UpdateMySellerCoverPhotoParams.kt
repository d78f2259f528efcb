/*
 * Serializable pair of a seller account ID and its new cover photo URL, encoded under p_-prefixed
 * keys.
 */
package com.zalrotor.app.selling.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UpdateMySellerCoverPhotoParams(
    @SerialName("p_seller_account_id") val pSellerAccountId: String,
    @SerialName("p_cover_photo_url") val pCoverPhotoUrl: String,
)
