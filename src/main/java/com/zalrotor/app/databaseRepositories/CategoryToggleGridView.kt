package com.zalrotor.app.databaseRepositories

/**
 * Toggles between list and grid view modes.
 */
class CategoryToggleGridView(
    private val viewModel: CategoryViewModel
) : () -> Unit {
    /**
     * Each call flips the mode, and this class keeps no record of which mode is current.
     */
    override fun invoke() {
        viewModel.toggleGridView()
    }
}
