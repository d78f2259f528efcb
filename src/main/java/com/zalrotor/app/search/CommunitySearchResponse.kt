/*
 * Holds community search results as user and post lists; a missing list decodes as empty.
 */
package com.zalrotor.app.search

import kotlinx.serialization.Serializable

@Serializable
data class CommunitySearchResponse(
    val users: List<CommunityUserResult> = emptyList(),
    val posts: List<CommunityPostResult> = emptyList()
)
