/*
 * Turns a per-product key function into an index-based key lookup over the given items.
 */
package com.zalrotor.app.databaseRepositories

class ListItemKey(
    private val key: (ProductSummary) -> Any,
    private val items: List<ProductSummary>
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
