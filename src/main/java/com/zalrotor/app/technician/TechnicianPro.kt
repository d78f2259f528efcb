/*
 * One technician row returned by the nearby search, decoded by kotlinx.serialization. The
 * SerialName annotations map incoming field names, such as location_rank to locationRank.
 */
package com.zalrotor.app.technician

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TechnicianPro(
    val id: String,
    @SerialName("sellerAccountId") val sellerAccountId: String,
    val name: String,
    @SerialName("avatarUrl") val avatarUrl: String?,
    @SerialName("businessName") val businessName: String,
    val bio: String?,
    val county: String,
    val area: String?,
    @SerialName("isVerified") val isVerified: Boolean,
    @SerialName("location_rank") val locationRank: Int
)
