package com.zalrotor.app.community.presentation

/**
 * Community category grouping
 */
data class CommunityCategory(
    val name: String,
    val mainCommunity: Community,
    val specializations: List<Community> = emptyList()
)
