/*
 * Animates the pager one page back, wrapping from page 0 to the last image.
 */
package com.zalrotor.app.public_product_section.public_product_display.presentation.helperComposables

import androidx.compose.foundation.pager.PagerState

class PreviousPageScroller(
    private val pagerState: PagerState,
    private val images: List<String>
) {
    suspend fun scroll() {
        // Adding the size keeps the operand non-negative: with 5 images, page 0 gives (0-1+5)%5 =
        // 4.
        val previousPage = (pagerState.currentPage - 1 + images.size) % images.size
        pagerState.animateScrollToPage(previousPage)
    }
}
