/*
 * Key function for the thumbnail list; Compose lazy layouts reject duplicate keys, so key must
 * give distinct items distinct values.
 */
package com.zalrotor.app.public_product_section.public_product_display.presentation.helperComposables

class Carousel2ItemKey(private val key:  (Int, String) -> Any, private val items: List<String>): Function1<Int, Any>
{
    override operator fun invoke(index: Int): Any = key(index, items[index])
}
