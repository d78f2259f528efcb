/*
 * Click handler that passes the clicked product's id to the product navigation callback.
 */
package com.zalrotor.app.search

private class SearchResultsProductClick(
    private val onNavigateToProduct: (productId: String) -> Unit,
    private val product: ProductSearchResult,
) : () -> Unit {
    override fun invoke() {
        onNavigateToProduct(product.id)
    }
}
