/*
 * Turns scrolling into paging requests: each change in how far down the list is visible triggers a
 * load-more call while the load-more flag holds.
 */
package app.technician.find

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.distinctUntilChanged

object ScrollLoadMoreCollector {
    /**
     * Watches the list's scroll position and asks the ViewModel for the next page
     * while [showLoadMore] is true.
     */
    suspend fun collect(
        listState: LazyListState,
        viewModel: com.zalrotor.app.technician.FindTechnicianViewModel,
        route: com.zalrotor.app.navigation.ZalrotorRoute.FindTechnician?,
        showLoadMore: androidx.compose.runtime.State<Boolean>,
    ) {
        snapshotFlow {
            // This is the first visible index plus the visible item count, for example 10 + 6 =
            // 16, and distinctUntilChanged emits only when this sum changes.
            listState.firstVisibleItemIndex + listState.layoutInfo.visibleItemsInfo.size
        }.distinctUntilChanged().collect { lastVisible ->
            if (showLoadMore.value) {
                // A null route issues no request.
                route?.let { viewModel.loadTechnicians(it.specializationKey, it.universeKey, it.county, it.area, loadMore = true) }
            }
        }
    }
}
