/*
 * Composable body run for each image item of a lazy list with its item scope and index; reading
 * the pager's currentPage during composition ties each item's selected flag to the page being
 * shown.
 */
package com.zalrotor.app.public_product_section.public_product_display.presentation.helperComposables

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable

class Carousel22ItemContent(private val images: List<String>,private val pagerState: PagerState)
{
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int)
    {
        images[index]
        val selected = pagerState.currentPage == index
    }
}
