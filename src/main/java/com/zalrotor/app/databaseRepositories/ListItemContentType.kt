/*
 * Adapts a per-product content type function to an index lookup over items, for lazy lists.
 */
package com.zalrotor.app.databaseRepositories

class ListItemContentType(
    private val contentType: (ProductSummary) -> Any?,
    private val items: List<ProductSummary>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
