/*
 * Carries the fields for creating a post as a kotlinx.serialization object, where most properties
 * map to snake_case JSON keys and county and area keep their own names.
 */
package com.zalrotor.app.community.data.repository

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/**
 * Only textContent through postType must be passed. By default kotlinx.serialization leaves out
 * properties still equal to their defaults, such as communityId "public" or isProcessed false,
 * unless the Json instance sets encodeDefaults. A null textContent is written as null.
 */
@Serializable
data class CreatePostParams(
    @SerialName("text_content") val textContent: String?,
    @SerialName("media_urls_list") val mediaUrls: List<String>,
    @SerialName("media_type_value") val mediaType: String,
    @SerialName("post_type_value") val postType: String,
    @SerialName("media_object_key_value") val mediaObjectKey: String? = null,
    val county: String? = null,
    val area: String? = null,
    @SerialName("community_id_value") val communityId: String = "public",
    @SerialName("extra_data_value") val extraData: JsonObject? = null,
    @SerialName("thumbnail_url_value") val thumbnailUrl: String? = null,
    @SerialName("is_processed_value") val isProcessed: Boolean = false,
)
