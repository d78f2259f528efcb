/*
 * Pairs a page size with a page number, serialized under the snake_case keys page_size and
 * page_number.
 */
package com.zalrotor.app.community.data.repository

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GetMyPostsParams(
    @SerialName("page_size")
    val pageSize: Int,
    @SerialName("page_number")
    val pageNumber: Int
)
