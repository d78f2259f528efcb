/*
 * Turns a selector over addresses into an index-based lookup whose result may be null; an index
 * outside the list throws.
 */
package com.zalrotor.app.home.account

import com.zalrotor.app.order_and_checkout.UserAddress

internal class ItemContentTypeAt(
    private val selector: (Any) -> Any?,
    private val addresses: List<UserAddress>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = selector(addresses[index])
}
