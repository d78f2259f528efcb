/*
 * Adds one lazy list row per string, marks every row equal to selectedItem as selected, and gives
 * locationSheetRow a remembered click action.
 */
package app.community.presentation

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.remember
import app.home.ui.SubcategoryClickAction

internal fun LazyListScope.SpecializationItem(
    items: List<String>,
    selectedItem: String,
    selectedColor: Long,
    unselectedColor: Long,
    onSelect: (String, String) -> Unit,
    groupName: String,
    onClick: () -> Unit
) {
    items(items) { item ->
        val isSelected = item == selectedItem
        // The action is rebuilt only when one of its four inputs changes, and is otherwise reused
        // across recompositions.
        val clickAction = remember(onSelect, groupName, item, onClick) { SubcategoryClickAction(onSelect, groupName, item, onClick) }
        locationSheetRow(item, isSelected, selectedColor, unselectedColor, clickAction)
    }
}
