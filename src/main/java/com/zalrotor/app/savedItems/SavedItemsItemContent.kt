package com.zalrotor.app.savedItems

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

/** Shows the saved item at an index as a card that can be unsaved. */
internal class SavedItemsItemContent(
    private val items: List<SavedProduct>,
    private val viewModel: SavedItemsViewModel
) : @Composable LazyItemScope.(Int) -> Unit {
    @Composable
    override fun invoke(
        scope: LazyItemScope,
        index: Int
    ) {
        val item = items[index]
        // Keyed on the view model and the item, so the callback is rebuilt only when either
        // changes.
        val onUnsave = remember(viewModel, item) { UnsaveItemAction(viewModel, item) }
        SavedItemCard(item, onUnsave)
    }
}
