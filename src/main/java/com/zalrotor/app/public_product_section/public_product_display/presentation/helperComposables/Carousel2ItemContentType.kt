/*
 * Content-type function for the thumbnail list, matching the (Int) -> Any? shape that lazy list
 * items accept.
 */
package com.zalrotor.app.public_product_section.public_product_display.presentation.helperComposables

class Carousel2ItemContentType(private val items: List<String>):  Function1<Int, Any?>
{
    // Items have no content type
    override operator fun invoke(index: Int): Any?
    {
        items[index]
        return null
    }
}
