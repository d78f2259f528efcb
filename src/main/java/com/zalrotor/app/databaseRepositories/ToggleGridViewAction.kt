/*
 * Wraps the view model's toggleGridView call as a no-argument function.
 */
package com.zalrotor.app.databaseRepositories

internal class ToggleGridViewAction(
    private val viewModel: CategoryViewModel
) : () -> Unit {

    override fun invoke() {
        viewModel.toggleGridView()
    }
}
