/*
 * Maps an index to its item's content type; out-of-range indices throw.
 */
package com.zalrotor.app.savedItems

internal class ItemContentTypeAt(
    private val contentType: Function1<Any?, Any?>,
    private val items: List<Any?>
) : Function1<Int, Any?> {
    override fun invoke(p1: Int): Any? = contentType(items[p1])
}
