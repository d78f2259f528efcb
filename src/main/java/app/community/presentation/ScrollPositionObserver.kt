/*
 * Turns a LazyListState's first visible index and scroll offset into a flow with snapshotFlow,
 * which emits again only when that pair changes. Each pair goes to a CommunityStateCollector whose
 * kind names the matching tab. The function suspends for as long as collection runs, so it is
 * meant to be launched in a coroutine tied to the list's lifetime.
 */
package app.community.presentation

import androidx.compose.runtime.snapshotFlow
import com.zalrotor.app.community.presentation.CommunityViewModel

/**
 * The when below maps these values to the collector kinds one by one, so they need not equal the
 * collector constants. A value such as 4 has no branch of its own and falls through to the
 * Questions list.
 */
internal const val SCROLL_KIND_FEED = 0
internal const val SCROLL_KIND_OFFERS = 1
internal const val SCROLL_KIND_ANNOUNCEMENTS = 2

// Any other scroll kind tracks the Questions list.
suspend fun CommunityViewModel.observeScrollPositions(scrollKind: Int, listState: androidx.compose.foundation.lazy.LazyListState) {
        when (scrollKind) {
            SCROLL_KIND_ANNOUNCEMENTS -> {
                snapshotFlow { Pair(listState.firstVisibleItemIndex, listState.firstVisibleItemScrollOffset) }
                    .collect(CommunityStateCollector(this, STATE_COLLECTOR_KIND_ANNOUNCEMENTS_SCROLL))
            }
            SCROLL_KIND_FEED -> {
                snapshotFlow { Pair(listState.firstVisibleItemIndex, listState.firstVisibleItemScrollOffset) }
                    .collect(CommunityStateCollector(this, STATE_COLLECTOR_KIND_FEED_SCROLL))
            }
            SCROLL_KIND_OFFERS -> {
                snapshotFlow { Pair(listState.firstVisibleItemIndex, listState.firstVisibleItemScrollOffset) }
                    .collect(CommunityStateCollector(this, STATE_COLLECTOR_KIND_OFFERS_SCROLL))
            }
            else -> {
                snapshotFlow { Pair(listState.firstVisibleItemIndex, listState.firstVisibleItemScrollOffset) }
                    .collect(CommunityStateCollector(this, STATE_COLLECTOR_KIND_QUESTIONS_SCROLL))
            }
        }
    }
