/*
 * Bundles a search query and a community filter, both plain strings serialized under prefixed
 * keys.
 */
package com.zalrotor.app.community.data.repository

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SearchCommunityParams(
    @SerialName("p_query")
    val query: String,

    @SerialName("p_community_filter")
    val communityFilter: String,
)
