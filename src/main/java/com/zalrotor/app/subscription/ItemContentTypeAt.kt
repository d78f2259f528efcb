/*
 * Adapts a per-item content-type function to index lookups; out-of-range indices throw.
 */
package com.zalrotor.app.subscription

internal class ItemContentTypeAt(
    private val contentType: Function1<Any?, Any?>,
    private val items: List<Any?>
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? =
        contentType(items[index])
}
