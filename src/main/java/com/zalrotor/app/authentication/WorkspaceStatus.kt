/*
 * Holds a workspace's status as a serializable value; every field has a default, so decoding still
 * succeeds when a key is missing from the input.
 */
package com.zalrotor.app.authentication

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Defaults describe a personal account with no seller tier: userRole "Personal", accountType
 * "personal", sellerTierRank 0 and canOfferDelivery false.
 */
@Serializable
data class WorkspaceStatus(
    @SerialName("workspaceId")
    val workspaceId: String = "",
    @SerialName("businessName")
    val businessName: String = "",
    @SerialName("userRole")
    val userRole: String = "Personal",
    @SerialName("accountType")
    val accountType: String = "personal",
    @SerialName("sellerTier")
    val sellerTier: String? = null,
    @SerialName("sellerTierName")
    val sellerTierName: String? = null,
    @SerialName("sellerTierRank")
    val sellerTierRank: Int = 0,
    @SerialName("expiryDate")
    val expiryDate: String? = null,
    @SerialName("workspaceAvatarUrl")
    val workspaceAvatarUrl: String? = null,
    @SerialName("canOfferDelivery")
    val canOfferDelivery: Boolean = false,
)
