/*
 * Gives the content type for a list index by passing items[index] to contentType.
 */
package com.zalrotor.app.pribeRex.presentation

class ItemContentTypeAt(
    private val contentType: (Any?) -> Any?,
    private val items: List<*>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
