/*
 * Suspending command that animates a pager one page back, wrapping from the first page to the
 * last.
 */
package com.zalrotor.app.public_product_section.public_product_display.presentation.helperComposables

import androidx.compose.foundation.pager.PagerState

internal class Carousel22AnimateToPrevious(private val pagerState: PagerState, private val images: List<String>)
{
    suspend operator fun invoke()
    {
        // Adding images.size keeps the left side non-negative: with 5 images, page 0 gives (0 - 1
        // + 5) % 5 = 4.
        var indd= (pagerState.currentPage - 1 + images.size) % images.size
        pagerState.animateScrollToPage(indd)
    }
}
