package com.zalrotor.app.services

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Seller account record, serialized with snake_case field names.
 */
@Serializable
data class SellerAccount(
    val id: String,
    @SerialName("business_name")
    val businessName: String,
    @SerialName("business_bio")
    val businessBio: String? = null,
    @SerialName("cover_photo_url")
    val coverPhotoUrl: String? = null,
    @SerialName("verification_status")
    val verificationStatus: String = "pending",
    @SerialName("public_phone_number")
    val publicPhoneNumber: String? = null,
    @SerialName("public_email")
    val publicEmail: String? = null,
    @SerialName("location_details")
    val locationDetails: String? = null,
    val balance: Double = 0.0,
    @SerialName("offers_used_count")
    val offersUsedCount: Int = 0,
    @SerialName("listings_used_count")
    val listingsUsedCount: Int = 0,
    @SerialName("can_self_deliver")
    val canSelfDeliver: Boolean = false,
    @SerialName("created_at")
    val createdAt: String? = null,
    @SerialName("updated_at")
    val updatedAt: String? = null,
)
