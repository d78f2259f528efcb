/*
 * Holds a user's saved address as a serializable record, mapping snake_case JSON keys, and builds
 * a one-line display label from its parts.
 */
package com.zalrotor.app.order_checkout_tracking.checkout

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UserAddress(
    val id: String,
    @SerialName("user_id") val userId: String,
    val county: String? = null,
    val area: String,
    val street: String?,
    val building: String?,
    val details: String?,
    @SerialName("is_primary") val isPrimary: Boolean = false,
) {
    /**
     * Joins the non-null parts from building to county; for example, street "Main St" and area
     * "North" with the rest null give "Main St, North".
     */
    fun getDisplayLabel(): String =
        listOfNotNull(building, street, area, county)
            .joinToString(", ")
            .ifBlank { area }
}
