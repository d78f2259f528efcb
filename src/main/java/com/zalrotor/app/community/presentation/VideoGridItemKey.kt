/*
 * Adapts a two-argument key function to the grid's index-only key by looking up items[index].
 */
package com.zalrotor.app.community.presentation

class VideoGridItemKey(
    val key: (Int, Any?) -> Any,
    val items: List<Any?>
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return key.invoke(index, items[index])
    }
}
