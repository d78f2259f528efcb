/*
 * Renders one filter chip for the option at a given lazy-list index, marking it selected when its
 * value equals selectedValue and passing taps to onSelect. All colors come from the supplied
 * palette.
 */
package app.category.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.runtime.Composable
import app.account.theme.AccountModuleColors
import com.zalrotor.app.databaseRepositories.FilterOption

class FilterChipItem(
    val items: List<FilterOption>,
    val selectedValue: String,
    val onSelect: (FilterOption) -> Unit,
    val palette: AccountModuleColors,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val option = items[index]
        // Selection is a plain string comparison, so two options sharing a value would both show
        // as selected.
        val selected = selectedValue == option.value
        // The selected background uses the palette green at 20% opacity, while the selected label
        // uses full green.
        val greenBackground = palette.green.copy(alpha = 0.2f)
        FilterChip(
            selected = selected,
            onClick = { onSelect(option) },
            label = { FilterOptionLabel(option, palette) },
            colors = FilterChipDefaults.filterChipColors(
                labelColor = palette.textPrimary,
                selectedContainerColor = greenBackground,
                selectedLabelColor = palette.green,
            ),
            border = FilterChipDefaults.filterChipBorder(
                enabled = true,
                selected = selected,
                borderColor = palette.cardBorder,
            ),
        )
    }
}
