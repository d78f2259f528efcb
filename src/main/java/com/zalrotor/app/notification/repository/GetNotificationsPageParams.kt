/*
 * Serializes the paging arguments for get_my_notifications_page; callers pass the offset as page
 * times limit.
 */
package com.zalrotor.app.notification.repository

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GetNotificationsPageParams(
    @SerialName("p_limit") val pLimit: Int,
    @SerialName("p_offset") val pOffset: Int,
)
