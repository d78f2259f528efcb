/*
 * Suspends until the pager has scrolled to the target page with animation.
 */
package com.zalrotor.app.databaseRepositories

suspend fun animatePagerToPage(
    pagerState: androidx.compose.foundation.pager.PagerState,
    targetPage: Int
) {
    pagerState.animateScrollToPage(targetPage)
}
