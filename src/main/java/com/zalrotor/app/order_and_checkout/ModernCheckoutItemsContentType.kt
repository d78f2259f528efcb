/*
 * Turns a per-item content-type function into an index-based one by looking up each index's order
 * item.
 */
package com.zalrotor.app.order_and_checkout

class ModernCheckoutItemsContentType(
    private val contentType: (item: OrderItemRequest) -> Any?,
    private val items: List<OrderItemRequest>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? =
        contentType(items[index])
}
