package com.zalrotor.app.pribeRex.presentation

// Key and contentType functions by item index
class ItemKeyAt(
    private val key: (Any?) -> Any?,
    private val items: List<*>
) : (Int) -> Any? {
    /**
     * The item is read at call time; an index outside the list throws.
     */
    override fun invoke(index: Int): Any? = key(items[index])
}
