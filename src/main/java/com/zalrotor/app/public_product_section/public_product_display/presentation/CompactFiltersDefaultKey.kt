/*
 * Key function that ignores its argument and returns null for every item.
 */
package com.zalrotor.app.public_product_section.public_product_display.presentation

private object CompactFiltersDefaultKey : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = null
}
