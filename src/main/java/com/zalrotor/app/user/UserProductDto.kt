/*
 * Holds one user product record for kotlinx.serialization, using the property names as the
 * serialized keys.
 */
package com.zalrotor.app.user

import kotlinx.serialization.Serializable

/**
 * Only id, title and created_at are non-null; every other field may be null.
 */
@Serializable
data class UserProductDto(
    val id: String,
    val title: String,
    val profile_image_url: String?,
    val price: Double?,
    val orders_count: Int?,
    val times_seen: Long?,
    val phone_views: Long?,
    val available_quantity: Int?,
    val created_at: String
)
