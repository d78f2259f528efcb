/*
 * Renders one lazy list row from a list of strings and marks it selected when it equals the
 * current value of a shared MutableState, handing a remembered click action to
 * profileLocationSheetRowDefault.
 */
package app.userprofile

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import listing.helpers.TextCommitAction

/** Lazy list row for one entry; the entry equal to [selectedState] is shown as selected. */
class ItemSelectionContent(
    val items: List<String>,
    val startColor: Long,
    val endColor: Long,
    val selectedState: MutableState<String>,
    val onSelect: (String) -> Unit
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        val item = items[index]
        // Reading selectedState.value during composition makes the row recompose when the
        // selection changes.
        val isSelected = item == selectedState.value
        // The action is rebuilt only when the state, item or callback changes.
        val onClick = remember(selectedState, item, onSelect) {
            TextCommitAction(item, onSelect, selectedState)
        }
        profileLocationSheetRowDefault(item, isSelected, startColor, endColor, onClick)
    }
}
