/*
 * Wraps the view model's profile loading as a no-argument callable.
 */
package com.zalrotor.app.selling.sellerSettings

private class LoadProfileAction(private val viewModel: SellerSettingsViewModel) : () -> Unit {
    override operator fun invoke() {
        viewModel.loadProfile()
    }
}
