package com.zalrotor.app.navigation

import androidx.navigation3.runtime.NavKey
import kotlinx.serialization.Serializable

// Type-safe navigation routes using Navigation 3 + kotlinx.serialization.
@Serializable
sealed interface ZalrotorRoute : NavKey {

    @Serializable
    data class CommunityVideosRoute(
        val initialPostIndex: Int = 0,
        val filterProductIds: List<String> = emptyList(),
        val title: String? = null,
        val filterCategoryId: Long? = null,
        val filterUniverseKey: String? = null,
        val filterSpecializationId: Long? = null,
        val startVideoUrl: String? = null,
        val startThumbnailUrl: String? = null,
        val startVideoIsProcessed: Boolean = true,
        val startPostId: String? = null,
    ) : ZalrotorRoute

}
