/*
 * Maps an index to its item's key; indices must lie within items.
 */
package com.zalrotor.app.subscription

internal class ItemKeyAt(
    private val key: Function1<Any?, Any?>,
    private val items: List<Any?>
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? =
        key(items[index])
}
