/*
 * Draws one entry of a single-choice filter list inside a lazy list, as a full-width row with a
 * radio button and a label. The option is looked up by index and counts as selected when its value
 * equals the current selected value. Taps go to a FilterSelectAction built from the callback, the
 * facet and the option.
 */
package app.ui.filter

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.ui.graphics.roundedCorners
import com.zalrotor.app.databaseRepositories.FilterFacet
import com.zalrotor.app.databaseRepositories.FilterOption
import com.zalrotor.app.filters.filter_data_classes.FilterValue

class FilterOptionRow(
    private val options: List<FilterOption>,
    private val selectedValue: String,
    private val onSelect: (String, FilterValue) -> Unit, private val facet: FilterFacet
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, idx: Int) {
        // idx must be a valid position in options, or this lookup throws.
        val option = options[idx]
        val isSelected = selectedValue == option.value
        
        Row(
            modifier = Modifier.fillMaxWidth().roundedCorners(8)
                .clickable(onClick = FilterSelectAction(onSelect, facet, option) as () -> Unit)
                .padding(vertical = 12.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            RadioButton(
                selected = isSelected,
                onClick = null
            )
            Spacer(Modifier.width(16.dp))
            Text(
                text = option.displayName,
                style = MaterialTheme.typography.bodyLarge,
                fontWeight = if (isSelected) FontWeight.Bold else FontWeight.Normal,
                modifier = Modifier.weight(1f)
            )
        }
    }
}
