/*
 * Turns a list index into a key by applying key to the item at that index; indexes outside items
 * throw.
 */
package com.zalrotor.app.home.topBars.shopToShop

class ItemKeyLookup(
    val key: (Any?) -> Any,
    val items: List<Any?>
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
