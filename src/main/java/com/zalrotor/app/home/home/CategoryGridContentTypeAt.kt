/*
 * Turns a per-item content-type function into an index lookup; an out-of-range index throws.
 */
package com.zalrotor.app.home.home

class CategoryGridContentTypeAt(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>
) :
    (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return contentType.invoke(items[index])
    }

}
