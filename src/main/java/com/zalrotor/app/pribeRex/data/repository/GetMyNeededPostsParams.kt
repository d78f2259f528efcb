/*
 * Carries paging values, which serialization renames from pageSize to page_size and from
 * pageNumber to page_number.
 */
package com.zalrotor.app.pribeRex.data.repository

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No bounds are checked here, so zero or negative values serialize unchanged.
 */
@Serializable
data class GetMyNeededPostsParams(
    @SerialName("page_size")
    val pageSize: Int,
    @SerialName("page_number")
    val pageNumber: Int
)
