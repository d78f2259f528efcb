/*
 * Turns a per-item content-type function into an index lookup by applying it to items[p1].
 */
package com.zalrotor.app.public_product_section.product_upload_section.product_upload_screen

class ItemContentTypeAt(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(p1: Int): Any? {
        return contentType(items[p1])

    }

}
