/*
 * Wraps the address book view model's add-address handler as a no-argument function object that
 * can be passed as a click callback.
 */
package com.zalrotor.app.home.account

import com.zalrotor.app.userAddress.AddressBookViewModel

internal class AddNewAddressAction(
    private val viewModel: AddressBookViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.onAddNewAddressClicked()
    }
}
