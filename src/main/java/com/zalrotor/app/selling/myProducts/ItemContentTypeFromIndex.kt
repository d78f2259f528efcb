/*
 * Maps a list index to the content type of the item stored there; an out-of-range index throws.
 */
package com.zalrotor.app.selling.myProducts

private class ItemContentTypeFromIndex(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
