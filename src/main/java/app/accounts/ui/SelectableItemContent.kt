/*
 * Renders one lazy-list row from items, where each pair is a label and its value. index must lie
 * within items. A row is selected when its value equals selectedValue, and its click handler is
 * remembered per value.
 */
package app.accounts.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.listing.seller_options.ChipPlaceholderRenderer

class SelectableItemContent(
    val items: List<Pair<String, String>>,
    val selectedValue: MutableState<String>
) {
    @Composable
    fun LazyItemScope.invoke(index: Int) {
        val item = items[index]
        SelectableRow(
            label = item.first,
            isSelected = selectedValue.value == item.second,
            onClick = remember(item.second) { ChipPlaceholderRenderer(item.second, selectedValue) }
        )
    }
}
