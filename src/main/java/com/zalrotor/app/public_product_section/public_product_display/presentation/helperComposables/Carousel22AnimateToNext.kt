/*
 * Suspending command that animates a pager one page forward, wrapping from the last page to the
 * first.
 */
package com.zalrotor.app.public_product_section.public_product_display.presentation.helperComposables

import androidx.compose.foundation.pager.PagerState

internal class Carousel22AnimateToNext(private val pagerState: PagerState, private val images: List<String>)
{
    suspend operator fun invoke()
    {
        // With 5 images, page 4 gives (4 + 1) % 5 = 0; an empty list makes the modulo throw
        // ArithmeticException.
        var idd = (pagerState.currentPage + 1) % images.size
        pagerState.animateScrollToPage(idd)
    }
}
