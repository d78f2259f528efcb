/*
 * Describes a community feed post as a serializable model, mapping the JSON's snake_case keys onto
 * Kotlin properties.
 */
package com.zalrotor.app.community.domain.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import kotlinx.serialization.json.JsonObject

/**
 * Decoding fails if any property without a default (id, media_urls, media_type, created_at,
 * author, likes_count, liked_by_me, comments_count) is missing. An absent optional key takes its
 * default instead: no post_type gives "post", and no community_id gives "public". isLocallyHidden
 * is always false on a freshly decoded post, so a hidden state has to be set with copy().
 */
@Serializable
data class CommunityPost(
    val id: String,
    val text: String? = null,

    @SerialName("media_urls") val mediaUrls: List<String>,
    @SerialName("media_type") val mediaType: String,
    @SerialName("post_type") val postType: String = "post",

    @SerialName("location_county") val locationCounty: String? = null,
    @SerialName("location_area") val locationArea: String? = null,
    @SerialName("created_at") val createdAt: Long,

    val author: CommunityUser,

    @SerialName("likes_count") val likesCount: Long,
    @SerialName("liked_by_me") val likedByMe: Boolean,
    @SerialName("comments_count") val commentsCount: Long,

    @SerialName("is_processed") val isProcessed: Boolean? = false,
    @SerialName("processed_video_url") val processedVideoUrl: String? = null,
    @SerialName("thumbnail_url") val thumbnailUrl: String? = null,
    @SerialName("media_object_key") val mediaObjectKey: String? = null,

    @SerialName("community_id") val communityId: String? = "public",
    @SerialName("extra_data") val extraData: JsonObject? = null,

    // Client-side only; never sent to or read from the server
    @Transient
    val isLocallyHidden: Boolean = false
)
