/*
 * Wraps the view model's loadNextPage call as a no-argument function.
 */
package com.zalrotor.app.databaseRepositories

internal class LoadNextPageAction(
    private val viewModel: CategoryViewModel
) : () -> Unit {

    override fun invoke() {
        viewModel.loadNextPage()
    }
}
