/*
 * Watches the list's last visible item index and lets VisibleIndexCollector decide when to request
 * more posts.
 */
package com.zalrotor.app.community.presentation

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.snapshotFlow

import com.zalrotor.app.community.domain.model.CommunityPost

internal suspend fun observeLoadMore(
    listState: LazyListState,
    posts: List<CommunityPost>,
    uiState: CommunityScreenState,
    onLoadMore: () -> Unit,
) {
    // snapshotFlow emits only when the index changes, and collect keeps suspending until the
    // coroutine is cancelled.
    snapshotFlow { listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index }
        .collect(VisibleIndexCollector(posts, uiState, onLoadMore))
}
