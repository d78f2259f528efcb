/*
 * Turns a per-item content-type function into a lookup by grid index; an index outside items
 * throws.
 */
package com.zalrotor.app.search

class SearchLandingGridContentType(
    private val contentType: (item: Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
