/*
 * Returns null as the content type for every index, after reading the item at that index.
 */
package com.zalrotor.app.public_product_section.public_product_display.presentation.helperComposables

class FullScreenImageOverlayContentType(
    private val items: List<String>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        val item = items[index]
        return null
    }

}
