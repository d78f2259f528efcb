/*
 * Describes one video tied to a post, with optional video and thumbnail URLs.
 */
package com.zalrotor.app.list_and_detail_screen.detail_screen.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Either URL may be null, and isProcessed becomes false when decoded input lacks that field.
 */
@Serializable
data class ProductVideo(
    @SerialName("postId")
    val postId: String,
    @SerialName("videoUrl")
    val videoUrl: String?,
    @SerialName("thumbnailUrl")
    val thumbnailUrl: String?,
    @SerialName("isProcessed")
    val isProcessed: Boolean = false
)
