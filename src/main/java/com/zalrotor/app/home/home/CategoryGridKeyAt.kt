/*
 * Maps a grid index to its item's key through the given key function.
 */
package com.zalrotor.app.home.home

class CategoryGridKeyAt(private val key: (Any?) -> Any, private val items: List<Any?>) :
    (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return key.invoke(items[index])
    }

}
