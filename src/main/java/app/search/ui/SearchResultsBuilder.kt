/*
 * Adds search results to a lazy list in a fixed order: an optional header, the main response's
 * products, then suggestion products under their own header item. A single placeholder is added
 * when none of these applies. Both product runs share the same state, metrics and click callback
 * but use different renderers and key mappers.
 */
package app.search.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.t8_2
import app.ui.lambdas.IndexedItemMapper
import app.ui.lambdas.IndexedListLambda
import com.zalrotor.app.search.ProductSearchResult
import com.zalrotor.app.search.SearchResponse
import com.zalrotor.app.selling.data.LambdaDispatcher
import com.zalrotor.app.selling.productMetrics.ProductMetricsCallback
import ui.AboutRepository
import unnamed.SwitchFunction3

class SearchResultsBuilder(
    private val showHeader: Boolean,
    private val showProducts: Boolean,
    private val response: SearchResponse,
    private val suggestions: SearchResponse?,
    private val headerContent: (Any) -> Unit,
    private val state: AboutRepository,
    private val metrics: ProductMetricsCallback,
    private val onProductClick: (ProductSearchResult) -> Unit,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        if (showHeader) {
            val switchFunction3 = SwitchFunction3(
                15,
                response,
                headerContent,
            )
            scope.item(content = switchFunction3)
        }
        // With showProducts false, the main products are left out even when the response has some.
        if (showProducts)
            scope.items(
                count = response.products.size,
                key = IndexedItemMapper(19, LambdaDispatcher(29), response.products),
                contentType = IndexedListLambda(response.products, 26),
                itemContent = ProductItemsRenderer(
                    response.products,
                    state,
                    metrics,
                    onProductClick
                )
            )
        // Suggestions appear whether or not showProducts is set. Their header is added only when
        // there is at least one suggested product, so an empty list adds nothing.
        if (suggestions != null && suggestions.products.isNotEmpty()) {
            scope.item(content = t8_2(suggestions, showProducts, 3))
            scope.items(
                count = suggestions.products.size,
                key = IndexedItemMapper(20, AddNeededPostUiState(0), suggestions.products),
                contentType = IndexedListLambda(suggestions.products, 27),
                itemContent = FlaggedProductItemsRenderer(
                    suggestions.products,
                    state,
                    metrics,
                    onProductClick
                )
            )
        }

        // Checks only the flags and suggestions being null. With both flags false and a non-null
        // but empty suggestions response, no item at all is added.
        if (!showProducts && suggestions == null && !showHeader)
            scope.item(content = SearchScreenComposables.placeholderItemLambda)
    }



}
