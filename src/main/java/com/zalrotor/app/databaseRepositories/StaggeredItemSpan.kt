/*
 * Resolves each grid index to the span that the span function picks for that product, such as one
 * lane or the full line.
 */
package com.zalrotor.app.databaseRepositories

import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridItemSpan

class StaggeredItemSpan(
    private val span: (ProductSummary) -> StaggeredGridItemSpan,
    private val items: List<ProductSummary>
) : (Int) -> StaggeredGridItemSpan {
    override fun invoke(index: Int): StaggeredGridItemSpan = span(items[index])
}
