/*
 * Binds one address to a delete callback; invoking it passes only that address's id.
 */
package com.zalrotor.app.home.account

import com.zalrotor.app.order_and_checkout.UserAddress

internal class DeleteAddressAction(
    private val onDeleteAddress: (String) -> Unit,
    private val address: UserAddress
) : () -> Unit {
    override fun invoke() {
        onDeleteAddress(address.id)
    }
}
