/*
 * Maps a grid index to the key of the product at that index.
 */
package com.zalrotor.app.databaseRepositories

class StaggeredItemKey(
    private val key: (ProductSummary) -> Any,
    private val items: List<ProductSummary>
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
