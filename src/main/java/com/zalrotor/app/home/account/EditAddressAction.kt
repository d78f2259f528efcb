/*
 * Binds one address to an edit callback; invoking it passes the whole address object.
 */
package com.zalrotor.app.home.account

import com.zalrotor.app.order_and_checkout.UserAddress

internal class EditAddressAction(
    private val onEditAddress: (UserAddress) -> Unit,
    private val address: UserAddress
) : () -> Unit {
    override fun invoke() {
        onEditAddress(address)
    }
}
