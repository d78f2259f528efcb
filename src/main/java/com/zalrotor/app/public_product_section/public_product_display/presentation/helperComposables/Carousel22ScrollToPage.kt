/*
 * Suspending command that jumps the pager to a fixed page with no animation, unlike the animate
 * commands beside it.
 */
package com.zalrotor.app.public_product_section.public_product_display.presentation.helperComposables

import androidx.compose.foundation.pager.PagerState

internal class Carousel22ScrollToPage(private val pagerState: PagerState, private val page: Int)
{
    suspend operator fun invoke()
    {
        pagerState.scrollToPage(page)
    }
}
