/*
 * Watches the staggered grid's first visible item index and saves each new value to the view model
 * through GridScrollPositionCollector; the call suspends for as long as collection runs.
 */
package com.zalrotor.app.databaseRepositories

import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.distinctUntilChanged

internal suspend fun observeGridScrollPosition(
    gridState: LazyStaggeredGridState,
    viewModel: CategoryViewModel
) {
    snapshotFlow { gridState.firstVisibleItemIndex }
        .distinctUntilChanged()
        .collect(GridScrollPositionCollector(viewModel))
}
