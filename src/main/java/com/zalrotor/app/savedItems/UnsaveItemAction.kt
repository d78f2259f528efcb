package com.zalrotor.app.savedItems

/** Removes one item from the saved items. */
internal class UnsaveItemAction(
    private val viewModel: SavedItemsViewModel,
    private val item: SavedProduct
) : Function0<Unit> {
    /**
     * Captures the whole item but passes only its id.
     */
    override fun invoke() {
        viewModel.unsaveItem(item.id)
    }
}
