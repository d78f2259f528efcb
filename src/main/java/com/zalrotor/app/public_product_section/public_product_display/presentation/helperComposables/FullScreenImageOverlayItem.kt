/*
 * Exposes a callable that takes a LazyItemScope, an index, a Composer and an int flag. Each call
 * reads the item at that index and the pager's current page, then returns nothing.
 */
package com.zalrotor.app.public_product_section.public_product_display.presentation.helperComposables

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composer

class FullScreenImageOverlayItem(
    private val items: List<String>,
    private val pagerState: PagerState
) : (LazyItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        val item = items[index]
        pagerState.currentPage
    }

}
