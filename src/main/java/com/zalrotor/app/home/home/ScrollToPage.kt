/*
 * Suspends while the pager animates to the given page.
 */
package com.zalrotor.app.home.home

import androidx.compose.foundation.pager.PagerState

suspend fun scrollToPage(pagerState: PagerState, page: Int) {
    return pagerState.animateScrollToPage(page = page)
}
