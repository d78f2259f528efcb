/*
 * Serializable seller workspace record in which only coverPhotoUrl may be null.
 */
package com.zalrotor.app.payment.data.repository

import kotlinx.serialization.Serializable

@Serializable
data class Workspace(
    val sellerAccountId: String,
    val businessName: String,
    val coverPhotoUrl: String?,
    val userRole: String
)
