/*
 * Watches the list's first visible item index and saves each new value to the view model through
 * ListScrollPositionCollector; the call suspends while collection runs.
 */
package com.zalrotor.app.databaseRepositories

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.distinctUntilChanged

internal suspend fun observeListScrollPosition(
    listState: LazyListState,
    viewModel: CategoryViewModel
) {
    snapshotFlow { listState.firstVisibleItemIndex }
        .distinctUntilChanged()
        .collect(ListScrollPositionCollector(viewModel))
}
