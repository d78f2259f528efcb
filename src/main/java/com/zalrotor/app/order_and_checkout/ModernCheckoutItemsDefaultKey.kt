/*
 * Key function that returns null for every order item, whatever its contents.
 */
package com.zalrotor.app.order_and_checkout

object ModernCheckoutItemsDefaultKey : (OrderItemRequest) -> Any? {
    override fun invoke(@Suppress("UNUSED_PARAMETER") item: OrderItemRequest): Any? = null
}
