package com.zalrotor.app.selling.sellerSettings

// Action for the onSaveClick callback
private class SaveChangesAction(private val viewModel: SellerSettingsViewModel) : () -> Unit {
    /**
     * Each call starts a new save, including repeated taps.
     */
    override operator fun invoke() {
        viewModel.saveChanges()
    }
}
