/*
 * The same index-to-address adapter as ItemContentTypeAt, except that its selector must return a
 * non-null value.
 */
package com.zalrotor.app.home.account

import com.zalrotor.app.order_and_checkout.UserAddress

internal class ItemKeyAt(
    private val selector: (Any) -> Any,
    private val addresses: List<UserAddress>
) : (Int) -> Any {
    override fun invoke(index: Int): Any = selector(addresses[index])
}
