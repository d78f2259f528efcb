/*
 * Draws one radio-style row for the filter option at a lazy-list index, belonging to a single
 * facet. A row is drawn only when the option has results or is the current selection, so list
 * indices do not map one-to-one to visible rows. Tapping anywhere on the row reports the facet and
 * the option through onSelect. The radio button and the bold label both follow the same value
 * comparison against selectedValue.
 */
package app.category.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.account.theme.AccountModuleColors
import app.ui.graphics.roundedCorners
import com.zalrotor.app.databaseRepositories.FilterFacet
import com.zalrotor.app.databaseRepositories.FilterOption

class FilterOptionRow(
    val options: List<FilterOption>,
    val selectedValue: String,
    val onSelect: (FilterFacet, FilterOption) -> Unit,
    val facet: FilterFacet,
    val palette: AccountModuleColors,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The index must be within options, otherwise this throws IndexOutOfBoundsException.
        val option = options[index]
        // Options without results are hidden unless they are the current selection
        if (option.count > 0L || option.value == selectedValue) {
            // If options share a value, each of them shows as selected.
            val selected = option.value == selectedValue
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .roundedCorners(8)
                    .clickable { onSelect(facet, option) }
                    .padding(vertical = 12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                RadioButton(
                    selected = selected,
                    onClick = null,
                    colors = RadioButtonDefaults.colors(selectedColor = palette.green),
                )
                Spacer(Modifier.width(16.dp))
                Text(
                    text = "${option.displayName} (${option.count})",
                    modifier = Modifier.weight(1f),
                    color = palette.textPrimary,
                    style = MaterialTheme.typography.bodyLarge,
                    fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal,
                )
            }
        }
    }
}
