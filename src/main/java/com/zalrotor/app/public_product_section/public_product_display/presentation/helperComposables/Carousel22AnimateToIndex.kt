/*
 * Suspending command that animates a pager to a page fixed at construction, resuming once the
 * animation ends.
 */
package com.zalrotor.app.public_product_section.public_product_display.presentation.helperComposables

import androidx.compose.foundation.pager.PagerState

internal class Carousel22AnimateToIndex(private val pagerState: PagerState, private val idx:Int)
{
    suspend operator fun invoke()
    {
        pagerState.animateScrollToPage(idx)
    }
}
