/*
 * Maps a list index to the content type computed for the item at that position; an index outside
 * items throws.
 */
package com.zalrotor.app.reviews.presentation

internal class ItemContentTypeAt(private val contentType: (Any) -> Any?, private val items: List<Any>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
