/*
 * Adapts a per-item key function into a lookup by index over a fixed list of items, and the keys
 * it returns are never null.
 */
package com.zalrotor.app.public_product_section.public_product_display.presentation

private class CompactFiltersItemKey(
    private val key: (Any?) -> Any,
    private val items: List<Any?>,
) : (Int) -> Any {
    override operator fun invoke(idx: Int): Any = key(items[idx])
}
