/*
 * Launches pager moves back to the first page inside a caller's scope, so callers don't suspend.
 * One animates the scroll and the other jumps at once.
 */
package app.home.ui

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalFoundationApi::class)
fun launchPagerScroll(scope: CoroutineScope, pagerState: PagerState) {
    scope.launch {
        pagerState.animateScrollToPage(0)
    }
}

@OptIn(ExperimentalFoundationApi::class)
fun launchPagerSnap(scope: CoroutineScope, pagerState: PagerState) {
    scope.launch {
        pagerState.scrollToPage(0)
    }
}
