package com.zalrotor.app.databaseRepositories

/**
 * Requests the next page of products from the view model.
 */
class CategoryLoadNextPage(
    private val viewModel: CategoryViewModel
) : () -> Unit {
    /**
     * Every call is forwarded, and this class keeps no paging state of its own.
     */
    override fun invoke() {
        viewModel.loadNextPage()
    }
}
