/*
 * Serializable user address whose snake_case keys user_id and is_primary map to userId and
 * isPrimary.
 */
package com.zalrotor.app.order_and_checkout

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UserAddress(
    val id: String,
    @SerialName("user_id") val userId: String,
    val area: String,
    val street: String?,
    val building: String?,
    val details: String?,
    @SerialName("is_primary") val isPrimary: Boolean = false
)
