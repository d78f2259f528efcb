package com.zalrotor.app.savedItems

/** Reloads the saved items of the given view model. */
internal class FetchSavedItemsAction(
    private val viewModel: SavedItemsViewModel
) : Function0<Unit> {
    /**
     * Usable anywhere a () -> Unit callback is expected.
     */
    override fun invoke() {
        viewModel.fetchSavedItems()
    }
}
