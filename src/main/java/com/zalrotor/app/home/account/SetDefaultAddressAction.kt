/*
 * Binds one address to a set-default callback; invoking it passes the whole address rather than
 * just its id.
 */
package com.zalrotor.app.home.account

import com.zalrotor.app.order_and_checkout.UserAddress

internal class SetDefaultAddressAction(
    private val onSetDefaultAddress: (UserAddress) -> Unit,
    private val address: UserAddress
) : () -> Unit {
    override fun invoke() {
        onSetDefaultAddress(address)
    }
}
