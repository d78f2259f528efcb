/*
 * Maps a list index to a key by applying key to the item at that position.
 */
package com.zalrotor.app.public_product_section.product_upload_section.product_upload_screen

class ItemKeyAt(
    private val key: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(p1: Int): Any? {
        return key(items[p1])
    }

}
