/*
 * Key function for a lazy image list that hands each index and its image to the supplied key
 * lambda.
 */
package com.zalrotor.app.public_product_section.public_product_display.presentation.helperComposables

class Carousel22ItemKey(private val key: (Int, String) -> Any, private val images: List<String>): Function1<Int, Any>
{
    override operator fun invoke(index: Int): Any = key(index, images[index])
}
