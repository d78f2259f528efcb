/*
 * Content-type function for a lazy image list, passed where the list expects an (Int) -> Any?
 * lambda.
 */
package com.zalrotor.app.public_product_section.public_product_display.presentation.helperComposables

class Carousel22ItemContentType(private val images: List<String>):  Function1<Int, Any?>
{
    // Items have no content type
    override operator fun invoke(index: Int): Any?
    {
        images[index]
        return null
    }
}
