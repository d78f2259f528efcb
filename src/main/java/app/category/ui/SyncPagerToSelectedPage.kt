package app.category.ui

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope

/** Scrolls the pager to the selected page, clamped to pages 0 and 1. */
class SyncPagerToSelectedPage(
    val pagerState: PagerState,
    val selectedPage: State<Int>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Out-of-range values are clamped, so -2 goes to page 0 and 5 goes to page 1.
        val target = selectedPage.value.coerceIn(0, 1)
        // Scrolls only when the pager is not already on the target page.
        if (pagerState.currentPage != target) {
            pagerState.scrollToPage(target)
        }
    }
}
