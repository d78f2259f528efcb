package com.zalrotor.app.savedItems

/** Maps a list index to the key of the item at that index. */
internal class ItemKeyAt(
    private val key: Function1<Any?, Any?>,
    private val items: List<Any?>
) : Function1<Int, Any?> {
    /**
     * The index must be within items, or the list access throws.
     */
    override fun invoke(p1: Int): Any? = key(items[p1])
}
