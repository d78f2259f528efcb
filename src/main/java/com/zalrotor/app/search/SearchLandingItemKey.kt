/*
 * Looks up a list item's key by index through a per-item key function.
 */
package com.zalrotor.app.search

class SearchLandingItemKey(
    private val key: (item: Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = key(items[index])
}
