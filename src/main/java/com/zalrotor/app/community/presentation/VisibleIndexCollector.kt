/*
 * Requests another page once the last visible index reaches the final post and no load is running.
 */
package com.zalrotor.app.community.presentation

import com.zalrotor.app.community.domain.model.CommunityPost

import kotlinx.coroutines.flow.FlowCollector

internal class VisibleIndexCollector(
    private val posts: List<CommunityPost>,
    private val uiState: CommunityScreenState,
    private val onLoadMore: () -> Unit,
) : FlowCollector<Int?> {
    override suspend fun emit(value: Int?) {
        // A null index (no visible items) is skipped; with 20 posts, index 19 or higher calls
        // onLoadMore unless isLoading is set.
        value?.let { index ->
            if (index >= posts.size - 1 && !uiState.isLoading) {
                onLoadMore()
            }
        }
    }
}
