/*
 * Adapts the view model's onToggleShopToShopShortcut into a plain no-argument callback.
 */
package com.zalrotor.app.accounts

private class ProfileSelectionToggleShopShortcut(
    private val viewModel: AccountsViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.onToggleShopToShopShortcut()
    }
}
