/*
 * Adapts a per-item content-type function into a lookup by index over a fixed list of items.
 */
package com.zalrotor.app.public_product_section.public_product_display.presentation

private class CompactFiltersContentType(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    override operator fun invoke(idx: Int): Any? = contentType(items[idx])
}
