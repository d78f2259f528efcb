/*
 * Builds one product result row from the list and an index; the row gets the image URL manager and
 * impression tracker as given, and its tap hands the product's id to the navigation callback.
 */
package com.zalrotor.app.search

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.zalrotor.app.selling.productMetrics.ImpressionTracker
import com.zalrotor.app.utility_and_data.SupabaseImageUrlManager

/**
 * Renders the product result at a given index, passing the image URL manager and impression
 * tracker through unchanged.
 */
class SearchResultsProductItem(
    private val items: List<ProductSearchResult>,
    private val imageUrlManager: SupabaseImageUrlManager,
    private val impressionTracker: ImpressionTracker,
    private val onNavigateToProduct: Function1<String, Unit>,
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        // Indexes straight into the list, so the index must lie within items.
        val product = items[index]
        // The click lambda captures this product, so each row reports its own id.
        ProductResultItem(
            product = product,
            imageUrlManager = imageUrlManager,
            impressionTracker = impressionTracker,
            onClick = { onNavigateToProduct(product.id) },
        )
    }
}
