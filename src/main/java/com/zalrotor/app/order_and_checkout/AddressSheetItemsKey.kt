/*
 * Turns a per-address key function into an index-based one; indexes outside the list throw.
 */
package com.zalrotor.app.order_and_checkout

internal class AddressSheetItemsKey(
    private val key: (item: UserAddress) -> Any,
    private val items: List<UserAddress>
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
