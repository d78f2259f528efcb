/*
 * Turns a list index into a content type by applying contentType to the item at that index;
 * indexes outside items throw.
 */
package com.zalrotor.app.home.topBars.shopToShop

class ItemContentTypeLookup(
    val contentType: (Any?) -> Any?,
    val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
