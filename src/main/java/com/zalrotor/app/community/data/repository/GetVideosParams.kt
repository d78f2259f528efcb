/*
 * Paging parameters for a videos request, serialized with the snake_case keys page_size and
 * page_number.
 */
package com.zalrotor.app.community.data.repository

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GetVideosParams(
    @SerialName("page_size") val pageSize: Int,
    @SerialName("page_number") val pageNumber: Int
)
