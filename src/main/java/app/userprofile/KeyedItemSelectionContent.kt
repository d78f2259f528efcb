/*
 * Renders one lazy list row like ItemSelectionContent, but judges selection against the fixed
 * selectedKey and routes clicks through a remembered MultiCaseCallback holding the state and a
 * two-argument callback.
 */
package app.userprofile

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.home.ui.MultiCaseCallback

/** Lazy list row for one entry; the entry equal to [selectedKey] is shown as selected. */
class KeyedItemSelectionContent(
    val items: List<String>,
    val selectedKey: String,
    val startColor: Long,
    val endColor: Long,
    val selectedState: MutableState<String>,
    val onSelect: (String, String) -> Unit
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        val item = items[index]
        // Because selectedKey is a constructor value, the highlight changes only when a new
        // instance is built with a different key.
        val isSelected = item == selectedKey
        val onClick = remember(selectedState, onSelect, item) {
            MultiCaseCallback(selectedState, onSelect, item, 9)
        }
        profileLocationSheetRowDefault(item, isSelected, startColor, endColor, onClick)
    }
}
