/*
 * Staggered-grid content type that is null for every product; the indexing still rejects
 * out-of-range indexes.
 */
package com.zalrotor.app.databaseRepositories

class StaggeredItemNoContentType(
    private val items: List<ProductSummary>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
