/*
 * Returns the supplied content type of the item at a given list index.
 */
package com.zalrotor.app.community.presentation

internal class CommunitySelectionModalContentTypeFn<T>(
    private val contentType: (T) -> Any?,
    private val items: List<T>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
