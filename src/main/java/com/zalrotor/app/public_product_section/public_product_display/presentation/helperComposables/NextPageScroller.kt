/*
 * Animates the pager one page forward, wrapping from the last image back to the first.
 */
package com.zalrotor.app.public_product_section.public_product_display.presentation.helperComposables

import androidx.compose.foundation.pager.PagerState

class NextPageScroller(
    private val pagerState: PagerState,
    private val images: List<String>
) {
    suspend fun scroll() {
        // With 5 images, page 4 gives (4+1)%5 = 0.
        val nextPage = (pagerState.currentPage + 1) % images.size
        pagerState.animateScrollToPage(nextPage)
    }
}
