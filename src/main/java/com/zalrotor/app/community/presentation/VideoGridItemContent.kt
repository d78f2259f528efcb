package com.zalrotor.app.community.presentation

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.community.presentation.VideoGridItem

import com.zalrotor.app.community.domain.model.CommunityPost

/**
 * Renders a single video grid cell.
 */
internal class VideoGridItemContent(
    private val items: List<CommunityPost>,
    private val onNavigate: (Int) -> Unit,
) {
    @Composable
    operator fun LazyGridItemScope.invoke(index: Int) {
        // Throws if index is outside items.
        val post = items[index]
        // Click handler is keyed on the navigation callback and the cell's index.
        val onItemClick = remember(onNavigate, index) { { onNavigate(index) } }
        // While onNavigate and index stay the same, the same click lambda instance is passed on
        // each recomposition.
        VideoGridItem(
            post = post,
            onItemClick = onItemClick,
        )
    }
}
