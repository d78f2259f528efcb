/*
 * Builds a key for each list index by passing that index and its item to the supplied key
 * function.
 */
package com.zalrotor.app.public_product_section.public_product_display.presentation.helperComposables

class FullScreenImageOverlayItemKey(
    private val key: (Int, String) -> Any,
    private val items: List<String>
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        val item = items[index]
        return key(index, item)
    }

}
