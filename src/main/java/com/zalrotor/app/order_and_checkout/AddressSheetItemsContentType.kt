/*
 * Turns a per-address content-type function into an index-based one by looking up each index's
 * address.
 */
package com.zalrotor.app.order_and_checkout

internal class AddressSheetItemsContentType(
    private val contentType: (item: UserAddress) -> Any?,
    private val items: List<UserAddress>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
