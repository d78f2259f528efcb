/*
 * Returns the supplied key of the item at a given index.
 */
package com.zalrotor.app.community.presentation

internal class CommunitySelectionModalKeyFn<T>(
    private val key: (T) -> Any?,
    private val items: List<T>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = key(items[index])
}
