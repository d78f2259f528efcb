/*
 * Turns a per-item key function into an index-based one; indexes outside the list throw.
 */
package com.zalrotor.app.order_and_checkout

class ModernCheckoutItemsKey(
    private val key: (item: OrderItemRequest) -> Any,
    private val items: List<OrderItemRequest>
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
